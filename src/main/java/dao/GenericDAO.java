package dao;

import java.util.List;

/**
 * Operações de persistência comuns a todos os DAOs.
 *
 * @param <T> tipo persistido
 * @param <ID> tipo do identificador
 */
public interface GenericDAO<T, ID> {

	/**
	 * Returns the new object's identifier; CriacaoUsuarioAction treats null as failure.
	 */
	ID criar(T persistentObject);

	void apagar(T persistentObject);

	List<T> selecionarTodos();

	void atualizar(T transientObject);

	T selecionarPorId(ID id);

}
