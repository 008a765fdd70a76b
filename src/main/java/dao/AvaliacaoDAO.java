package dao;

/**
 * DAO de avaliações; nenhuma operação é usada ainda.
 */
public interface AvaliacaoDAO {

}
