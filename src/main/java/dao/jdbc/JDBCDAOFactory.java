/*
 * Opens one database connection when constructed and hands that same Connection to all seven JDBC
 * DAOs, which the getters then return. Connection settings come from the system properties
 * leilao.db.url, leilao.db.login and leilao.db.senha, each with a default. Every failure while
 * loading the driver or connecting is rethrown as IllegalStateException, so a factory that
 * finishes construction has all its DAO fields set.
 */
package dao.jdbc;

import dao.AnuncianteDAO;
import dao.AvaliacaoDAO;
import dao.IDAOFactory;
import dao.LanceDAO;
import dao.LeilaoDAO;
import dao.LoteDAO;
import dao.MensagemDAO;
import dao.UsuarioDAO;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

public abstract class JDBCDAOFactory implements IDAOFactory {
	
		    /**
		     * All seven fields are assigned once in the constructor and never reassigned.
		     */
		    private UsuarioDAO usuarioDAO;
		    private AnuncianteDAO anuncianteDAO;
		    private LeilaoDAO leilaoDAO;
		    private LanceDAO lanceDAO;
		    private LoteDAO loteDAO;
		    private MensagemDAO mensagemDAO;
		    private AvaliacaoDAO avaliacaoDAO;
		    

		    public JDBCDAOFactory() {
		    	
		        try {
		        	// Passing -Dleilao.db.url (and likewise for login and senha) when starting the
		        	// JVM replaces the defaults.
		        	String dbString = System.getProperty("leilao.db.url", "jdbc:postgresql://db-host.example/leilao");
		            String driverBD = "org.postgresql.Driver";
		            String loginBD = System.getProperty("leilao.db.login", "leilao");
		            String senhaBD = System.getProperty("leilao.db.senha", "DB_PASSWORD_PLACEHOLDER");

		            // The PostgreSQL driver is created by reflection and registered with
		            // DriverManager before getConnection is called.
		            Driver driver = (Driver)Class.forName(driverBD).newInstance();
		            DriverManager.registerDriver(driver);

		            // Every DAO gets this same Connection, so they share its session, autocommit
		            // mode and transaction state.
		            Connection connection = DriverManager.getConnection(dbString, loginBD, senhaBD);
		            usuarioDAO = new JDBCUsuarioDAO(connection);
		            anuncianteDAO = new JDBCAnuncianteDAO(connection);
		            leilaoDAO = new JDBCLeilaoDAO(connection);
		            lanceDAO = new JDBCLanceDAO(connection);
		            loteDAO = new JDBCLoteDAO(connection);
		            mensagemDAO = new JDBCMensagemDAO(connection);
		            avaliacaoDAO = new JDBCAvaliacaoDAO(connection);

		        } catch (ClassNotFoundException e) {
		            throw new IllegalStateException("Erro conectando ao banco de dados", e);
		        } catch (IllegalAccessException e) {
		            throw new IllegalStateException("Erro conectando ao banco de dados", e);
		        } catch (SQLException e) {
		            throw new IllegalStateException("Erro conectando ao banco de dados", e);
		        } catch (InstantiationException e) {
		            throw new IllegalStateException("Erro conectando ao banco de dados", e);
		        }
		    }

		    /**
		     * Each getter returns the same instance on every call rather than creating a new one.
		     */
		    @Override
		    public AnuncianteDAO getAnuncianteDAO() {
		        return this.anuncianteDAO;
		    }

		    @Override
		    public UsuarioDAO getUsuarioDAO() {
		    	return this.usuarioDAO;
		    }

		    @Override
		    public LeilaoDAO getLeilaoDAO() {
		    	return this.leilaoDAO;
		    }

		    @Override
		    public LanceDAO getLanceDAO() {
		        return this.lanceDAO;
		    }

		    @Override
		    public LoteDAO getLoteDAO() {
		        return this.loteDAO;
		    }

		    @Override
		    public MensagemDAO getMensagemDAO() {
		    	return this.mensagemDAO;
		    }

		    @Override
		    public AvaliacaoDAO getAvaliacaoDAO() {
		    	return this.avaliacaoDAO;
		    }



}
