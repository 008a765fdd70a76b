package dao.jdbc;

import dao.AvaliacaoDAO;

import java.sql.Connection;

/**
 * Implementação JDBC de AvaliacaoDAO; só guarda a conexão.
 */
public class JDBCAvaliacaoDAO implements AvaliacaoDAO {

    /**
     * The connection belongs to the caller; this class never closes it.
     */
    private Connection connection;

    public JDBCAvaliacaoDAO(Connection connection) {
        this.connection = connection;
    }

}
