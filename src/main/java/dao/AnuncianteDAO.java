/*
 * Data access for Anunciante records, adding lookup by CNPJ.
 */
package dao;

import model.Anunciante;

public interface AnuncianteDAO extends GenericDAO<Anunciante, Integer> {

	Anunciante selecionarPorCNPJ(String cnpj);
	
}
