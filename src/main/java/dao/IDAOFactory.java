/*
 * Declares one accessor per DAO type, each returning the DAO for that entity.
 */
package dao;

/**
 * Fábrica dos DAOs do sistema.
 */
public interface IDAOFactory {

	AnuncianteDAO getAnuncianteDAO();

	UsuarioDAO getUsuarioDAO();

	LeilaoDAO getLeilaoDAO();

	LanceDAO getLanceDAO();

	LoteDAO getLoteDAO();

	MensagemDAO getMensagemDAO();

	AvaliacaoDAO getAvaliacaoDAO();

}
