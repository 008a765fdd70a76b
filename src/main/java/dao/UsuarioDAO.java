/*
 * Persistence for users, adding a lookup by login and password together.
 */
package dao;

import model.Usuario;

public interface UsuarioDAO extends GenericDAO<Usuario, Integer> {

	Usuario selecionarPorLoginESenha(String login, String senha);

}
