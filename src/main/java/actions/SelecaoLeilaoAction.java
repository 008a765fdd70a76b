package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.LeilaoDAO;

import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Leilao;

/**
 * Seleciona o leilão de acordo
 * com o parâmetro "leilaoId". É usado para listar
 * os lotes de um leilão dada a escolha do leilão
 * pelo usuário.
 */
public class SelecaoLeilaoAction implements LeilaoAction {

	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		return doGet(request, response);
	}

	private String doGet(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		// A missing or non-numeric leilaoId throws NumberFormatException.
		Integer leilaoId = Integer.valueOf(request.getParameter("leilaoId")); // Recebe id do leilão de interesse.
		LeilaoDAO leilaoDAO = DAOFactory.getInstance().getLeilaoDAO();
		Leilao leilao = leilaoDAO.selecionarPorId(leilaoId); // Obtém o leilão baseado no id.
		// listaLotes.jsp takes a list, so the single leilao goes into a one-element list.
		LinkedList<Leilao> listaLeilao = new LinkedList<Leilao>();
		listaLeilao.add(leilao);
		request.setAttribute("listaLeilao", listaLeilao);
		// "listaLeiloes" tells the page which listing the request came from.
		request.setAttribute("origem", "listaLeiloes"); // Coloca origem como atributo.
		
		return ServletController.getJspLocation() + "usuario/listaLotes.jsp"; // Encaminha p/ lista de lotes.
	}

}
