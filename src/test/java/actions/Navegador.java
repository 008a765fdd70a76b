package actions;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import model.Usuario;

/**
 * Faz requisições ao ServletController como um navegador, com uma sessão
 * que dura entre as requisições, e guarda o destino e os atributos da última.
 */
public class Navegador {

	/**
	 * Backs the mocked HttpSession and lasts across requests, like a browser session.
	 */
	final Map<String, Object> sessao = new HashMap<String, Object>();
	final HttpSession session = mock(HttpSession.class);
	final ServletContext contexto = mock(ServletContext.class);
	final ServletController controller = new ServletController();
	Map<String, Object> atributos;
	String destino;
	HttpServletResponse response;

	public Navegador() throws Exception {
		ServletConfig config = mock(ServletConfig.class);
		when(config.getServletContext()).thenReturn(contexto);
		// Makes forward paths start with the tests' JSP prefix.
		when(contexto.getInitParameter("jsp-location")).thenReturn("/WEB-INF/jsp/");
		controller.init(config);
		when(session.getServletContext()).thenReturn(contexto);
		when(session.getAttribute(anyString())).thenAnswer(i -> sessao.get(i.getArgument(0)));
		doAnswer(i -> sessao.put(i.getArgument(0), i.getArgument(1))).when(session)
				.setAttribute(anyString(), any());
	}

	/** Monta uma requisição com os parâmetros dados em pares nome, valor. */
	public HttpServletRequest requisicao(String... parametros) {
		// Parameters not given return null from the mock.
		HttpServletRequest request = mock(HttpServletRequest.class);
		for (int i = 0; i < parametros.length; i += 2) {
			when(request.getParameter(parametros[i])).thenReturn(parametros[i + 1]);
		}
		// Reset on every request so attributes and destino from the previous request are not read
		// by mistake.
		atributos = new HashMap<String, Object>();
		destino = null;
		when(request.getSession()).thenReturn(session);
		doAnswer(i -> atributos.put(i.getArgument(0), i.getArgument(1))).when(request)
				.setAttribute(anyString(), any());
		// Records the forward path; destino stays null when the controller redirects instead.
		when(request.getRequestDispatcher(anyString())).thenAnswer(i -> {
			destino = i.getArgument(0);
			return mock(RequestDispatcher.class);
		});
		return request;
	}

	public String executar(HttpServletRequest request) throws Exception {
		// A new response each time, so verify sees only the last request.
		response = mock(HttpServletResponse.class);
		controller.doGet(request, response);
		return destino;
	}

	public String get(String... parametros) throws Exception {
		return executar(requisicao(parametros));
	}

	/** Cadastra um usuário novo pelo formulário de cadastro e faz o login com ele. */
	public Usuario logar() throws Exception {
		// A unique login per call, so every Navegador logs in as a new user.
		String login = "teste" + System.nanoTime();
		get("action", "CriacaoUsuario", "nome", "Usuário de teste", "login", login, "senha", "segredo",
				"cpf", "123.456.789-00", "dataNascimento", "15/03/90");
		get("action", "helper.Autenticador", "login", login, "senha", "segredo");
		// Null if the login did not put a user in the session.
		return (Usuario) sessao.get("usuario");
	}

	/** Cria um leilão do usuário logado com um lote por nome dado; retorna o id do leilão. */
	public Integer criarLeilao(String nome, String... lotes) throws Exception {
		get("action", "CriacaoLeilao", "acao", "Adicionar lote", "nome", nome,
				"comentarios", "teste", "dataInicial", "01/12/26", "dataFinal", "31/12/26");
		for (String lote : lotes) {
			get("action", "CriacaoLote", "acao", "Adicionar lote e continuar", "nome", lote,
					"descricao", "descrição de " + lote, "lance", "10", "incremento", "1");
		}
		// The id comes from the session attribute set while the auction was being created.
		return (Integer) sessao.get("leilaoId");
	}
}
