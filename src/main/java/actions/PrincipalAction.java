package actions;

import actions.exception.LeilaoException;

import dao.AnuncianteDAO;
import dao.DAOFactory;

import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Anunciante;

public class PrincipalAction implements LeilaoAction {

	@Override
	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		// Pega todos os anunciantes.
		AnuncianteDAO anuncianteDAO = DAOFactory.getInstance().getAnuncianteDAO();
		List<Anunciante> anunciantes = anuncianteDAO.selecionarTodos();
		// This check must come first, because nextInt(0) throws IllegalArgumentException.
		if (anunciantes.isEmpty()) // Sem anunciantes, a página inicial fica sem banner.
			return ServletController.getJspLocation() + "usuario/principal.jsp";
		
		// Escolhe aleatoriamente um anunciante p/ exibir na página inicial.
		Random r = new Random();
		// Yields 0 to size - 1; with three anunciantes, the index is 0, 1 or 2.
		int indicePseudoaleatorio = r.nextInt(anunciantes.size());
		Anunciante anunciante = anunciantes.get(indicePseudoaleatorio);
		
		// Each page load counts as one view of the chosen anunciante and is written back at once.
		atualizarQuantidadeVisualizacoes(anunciante);
		
		request.getSession().setAttribute("anuncianteId", anunciante.getAnuncianteId()); // Coloca o id do anunciante escolhido na sessão para fins de contabilização de cliques.
		// The image name was stored by CriacaoAnuncianteAction, which writes its files into the
		// same imagens directory.
		request.setAttribute("imgpath", "imagens/" + anunciante.getAnuncio()); // Coloca o caminho da imagem.
		request.setAttribute("link", "ServletController?action=helper.AdicionaCliqueAnunciante"); // Coloca o link para contabilização de cliques.
		
		return ServletController.getJspLocation() + "usuario/principal.jsp";
	}
	
	private void atualizarQuantidadeVisualizacoes(Anunciante anunciante) {
		anunciante.setVisualizacoes(anunciante.getVisualizacoes() + 1);
		DAOFactory.getInstance().getAnuncianteDAO().atualizar(anunciante);
	}
}
