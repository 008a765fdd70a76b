package dao;

import dao.jdbc.JDBCDAOFactory;

/**
 * Fábrica única de DAOs da aplicação, sobre JDBC.
 */
public class DAOFactory extends JDBCDAOFactory {

	/**
	 * Created eagerly at class load; the private constructor allows no other instance.
	 */
	private static final DAOFactory instance = new DAOFactory();

	private DAOFactory() {
	}

	public static DAOFactory getInstance() {
		return instance;
	}

}
