/*
 * Persistence for lot messages, adding a lookup of all messages of one lot.
 */
package dao;

import java.util.List;

import model.Mensagem;

public interface MensagemDAO extends GenericDAO<Mensagem, Integer> {

	List<Mensagem> selecionarTodosDoLote(Integer loteId);

}
