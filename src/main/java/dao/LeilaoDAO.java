/*
 * Persistence for auctions, adding lookups by name pattern and by owning user id.
 */
package dao;

import java.util.List;

import model.Leilao;

public interface LeilaoDAO extends GenericDAO<Leilao, Integer> {

	List<Leilao> selecionarPorPalavraChave(String padrao);

	List<Leilao> selecionarPorDono(Integer usuarioId);

}
