package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.LanceDAO;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Lance;
import model.Leilao;
import model.Lote;
import model.Usuario;

/**
 * Lists the auctions the session user has bid in, each auction carrying only the lots that user
 * bid on.
 */
public class SelecaoMeusLancesAction implements LeilaoAction {

	private static final long serialVersionUID = 1L;

	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		return doGet(request, response);
	}

	private String doGet(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		// Seleciona todos os lances
		Usuario usuario = (Usuario) request.getSession().getAttribute("usuario");
		LanceDAO lanceDAO = DAOFactory.getInstance().getLanceDAO();
		List<Lance> listaLance = lanceDAO.selecionarPorLicitante(usuario
				.getId());

		// Seleciona os leiloes desses lances
		LinkedList<Leilao> listaLeilao = new LinkedList<Leilao>();

		// Percorre a lista de todos os lances do usuario criando uma lista final
		// com referencias de leilão e lote
		for (Iterator<Lance> iterator = listaLance.iterator(); iterator
				.hasNext();) {
			Lance lance = iterator.next();
			Lote lote = lance.getLote();
			Leilao leilao = lote.getLeilao();

			// Auctions are matched by id, not by reference, so separate Leilao objects for the
			// same auction end up as one entry.
			Leilao leilaoExistente = verificarExistenciaLeilao(leilao,
					listaLeilao);
			if (leilaoExistente != null) {
				// Se o leilão já estiver na lista, só adicionar o lote
				adicionarLoteAoLeilao(leilaoExistente, lote);
			} else {
				// Se o leilão não está na lista, cria-lo e associa-lo ao lote
				LinkedList<Lote> listaMeusLotes = new LinkedList<Lote>();
				listaMeusLotes.add(lote);
				// Replaces the auction's lot list with just this lot, so the page shows the user's
				// lots rather than every lot of the auction.
				leilao.setListaLotes(listaMeusLotes);
				listaLeilao.add(leilao);
			}
		}

		request.setAttribute("origem", "meusLances");
		request.setAttribute("listaLeilao", listaLeilao);
		return ServletController.getJspLocation() + "usuario/listaLotes.jsp";
	}

	/** Compara se o lote já não está associado ao leilao 
	 * 	Se o lote não estiver, adiciona 
	 */
	private void adicionarLoteAoLeilao(Leilao leilaoExistente, Lote lote) {
		Collection<Lote> listaLote = leilaoExistente.getListaLotes();
		for (Iterator<Lote> iterator = listaLote.iterator(); iterator.hasNext();) {
			Lote loteAtual = iterator.next();
			// Several bids on one lot give the same lot, and comparing ids keeps it listed once.
			// intValue compares values, where == on Integer objects could compare references.
			if (loteAtual.getId().intValue() == lote.getId().intValue()) {
				return;
			}
		}
		leilaoExistente.adicionarLote(lote);
	}

	/** Compara se o leilão já não foi adicionado a lista */
	private Leilao verificarExistenciaLeilao(Leilao leilao,
			LinkedList<Leilao> listaLeilao) {
		for (Iterator<Leilao> iterator = listaLeilao.iterator(); iterator.hasNext();) {
			Leilao leilaoAtual = iterator.next();
			if (leilaoAtual.getId().equals(leilao.getId())) {
				return leilaoAtual;
			}
		}
		return null;
	}

}
