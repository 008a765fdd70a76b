package actions.exception;

/**
 * Erro na execução de uma ação; o ServletController encaminha para erro.jsp.
 */
public class LeilaoException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * causa may be null when the failure has no underlying exception.
	 */
	public LeilaoException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

}
