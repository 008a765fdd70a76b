/*
 * Acts as the front controller: every GET or POST is routed through doGet, which turns the
 * "action" request parameter into a class name, instantiates that LeilaoAction and forwards to the
 * page path it returns. The JSP folder is read once in init into a static field that actions read
 * through getJspLocation when building their paths. Any LeilaoException raised while resolving or
 * running an action sends the user to erro.jsp.
 */
package actions;

import actions.exception.LeilaoException;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletController extends HttpServlet {

	private static final long serialVersionUID = 1L;
	
	private static String jspLocation;
	
	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		ServletContext context = config.getServletContext();
		// Stays null until init runs, so action paths built from it depend on the servlet having
		// been initialised.
		jspLocation = context.getInitParameter("jsp-location");
	}

	public static String getJspLocation() {
		return jspLocation;
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		doGet(req, resp);
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		try {
			String destino = request.getParameter("action");

			// A request with no "action" parameter goes straight to the home page.
			if (destino == null) {
				// Se o parametro for nulo chama a página inicial
				RequestDispatcher rd = request.getRequestDispatcher("index.jsp");
				rd.forward(request, response);
				return;
			}

			Class clazz;

			try {
				// The class name is "actions." + parameter + "Action", so "SelecaoMeusLeiloes"
				// resolves to actions.SelecaoMeusLeiloesAction and "helper.Autenticador" to
				// actions.helper.AutenticadorAction.
				clazz = Class.forName("actions." + destino + "Action");
			} catch (ClassNotFoundException e) {
				throw new LeilaoException(
						"Classe da Servlet não encontrada (nomeServlet="
								+ destino + ")", e);
			} catch (ExceptionInInitializerError e) {
				throw new LeilaoException(
						"Erro na inicialização da classe da Servlet (nomeServlet="
								+ destino + ")", e);
			}

			String resposta;
			try {
				LeilaoAction action = (LeilaoAction) clazz.newInstance();
				resposta = action.executar(request, response);
			} catch (InstantiationException e) {
				throw new LeilaoException("Erro na instanciação da Action", e);
			} catch (IllegalAccessException e) {
				throw new LeilaoException(
						"Acesso ilegal na instanciação da Action ", e);
			}

			// A null result means the action already produced the response itself, for example
			// with a redirect, so no forward is attempted.
			if (resposta != null) {
				RequestDispatcher rd = request.getRequestDispatcher(resposta);
				rd.forward(request, response);
			}
		} catch (LeilaoException e) {
			e.printStackTrace();
			RequestDispatcher rd = request.getRequestDispatcher("erro.jsp");
			rd.forward(request, response);
		}
	}

}
