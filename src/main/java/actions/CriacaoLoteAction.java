/*
 * Adds a lot to the auction whose id CriacaoLeilaoAction stored in the session under "leilaoId".
 * Afterwards it either returns to the lot form for another lot or goes to the user's auction list.
 */
package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.LoteDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Leilao;
import model.Lote;

public class CriacaoLoteAction implements LeilaoAction {

	private static final long serialVersionUID = 1L;
	private static final String ADICIONAR_LOTE_E_ENCERRAR = "Adicionar lote e encerrar";
	private static final String ADICIONAR_LOTE_E_CONTINUAR = "Adicionar lote e continuar";
	private static final String CANCELAR = "Cancelar";

	@Override
	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		return doPost(request, response);
	}

	private String doPost(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		String acao = request.getParameter("acao");
		String nome = request.getParameter("nome");
		String descricao = request.getParameter("descricao");
		String lance = request.getParameter("lance");
		String incremento = request.getParameter("incremento");

		// Cancel is checked before the numbers are parsed, so it works even when lance and
		// incremento are empty.
		if (acao.equals(CANCELAR))
			// Encaminha o usuário para a página de criação de leilões
			return ServletController.getJspLocation() + "usuario/criacaoLeilao.jsp";

		// This is null if the session never passed through "Adicionar lote". The id stays in the
		// session, so every lot added with "continuar" joins the same auction.
		Integer leilaoId = (Integer) request.getSession().getAttribute(
				"leilaoId");
		// Only the id is set; this Leilao serves just to carry the auction id into the lot.
		Leilao leilao = new Leilao();
		leilao.setId(leilaoId);
		Lote lote = new Lote();
		lote.setNome(nome);
		lote.setDescricao(descricao);
		// new Double throws NumberFormatException for empty or non-numeric text. For example,
		// "10,50" fails while "10.50" gives 10.5.
		lote.setLanceInicial(new Double(lance));
		lote.setIncremento(new Double(incremento));
		lote.setLeilao(leilao);

		LoteDAO loteDAO = DAOFactory.getInstance().getLoteDAO();

		// Decide qual acao tomar.
		if (acao.equals(ADICIONAR_LOTE_E_ENCERRAR)) {
			loteDAO.criar(lote); // 1. Persiste o lote criado.
			return "ServletController?action=SelecaoMeusLeiloes"; // 2. Encaminha para a página de leilões do usuário.
		} else if (acao.equals(ADICIONAR_LOTE_E_CONTINUAR)) {
			loteDAO.criar(lote); // 1. Persiste o lote criado.
			return ServletController.getJspLocation() + "usuario/criacaoLote.jsp"; // 2. Reencaminha para a página de criação de lotes.
		}

		return null;
	}
}
