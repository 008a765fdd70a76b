/*
 * Persistence for bids, adding lookups by lot id and by bidder id.
 */
package dao;

import java.util.List;

import model.Lance;

public interface LanceDAO extends GenericDAO<Lance, Integer> {

	List<Lance> selecionarPorLote(Integer loteId);

	List<Lance> selecionarPorLicitante(Integer usuarioId);

}
