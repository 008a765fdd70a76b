/*
 * Persistence for lots, with only the generic operations from GenericDAO.
 */
package dao;

import model.Lote;

public interface LoteDAO extends GenericDAO<Lote, Integer> {

}
