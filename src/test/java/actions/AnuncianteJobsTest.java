/*
 * Exercises the advertiser features end to end through Navegador, which drives the servlet
 * controller with mocked requests and records the forwarded path, the request attributes and a
 * session that lasts across requests. The tests then read the results back through the DAO or the
 * printed output. Before each test, one advertiser is registered through the multipart form with a
 * CNPJ made from System.nanoTime(). This keeps each test's rows apart in the shared database. The
 * web service is published once for the whole class, and one test swaps the factory's DAO by
 * reflection and puts it back in a finally block.
 */
package actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import dao.AnuncianteDAO;
import dao.DAOFactory;
import dao.jdbc.JDBCDAOFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.xml.ws.Endpoint;

import model.Anunciante;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import webservices.client.ProvaDeConceito;
import webservices.server.GeracaoEstatisticaAnuncianteWS;

public class AnuncianteJobsTest {

	/**
	 * Matches the jsp-location init parameter that Navegador gives the controller, so forwarded
	 * paths begin with this prefix.
	 */
	private static final String JSP = "/WEB-INF/jsp/";

	/**
	 * Holds the real DAO taken from the factory. The reflection test restores the factory from
	 * this field, so it must never be replaced by a mock.
	 */
	private final AnuncianteDAO anuncianteDAO = DAOFactory.getInstance().getAnuncianteDAO();
	private Navegador navegador;
	private File imagens;
	private String cnpj;

	/** Publica o web service no endereço de src/test/resources/WebService.properties. */
	@BeforeClass
	public static void publicarWebService() {
		// Runs once before any test of the class, and the endpoint stays up in this JVM for the
		// rest of the run.
		Endpoint.publish("http://localhost:18080/leilao/EstatisticaAnuncianteWS", new GeracaoEstatisticaAnuncianteWS());
	}

	@Before
	public void cadastrarAnunciante() throws Exception {
		navegador = new Navegador();
		// A fresh temporary folder stands in for the webapp's image folder. The mocked context
		// returns it from getRealPath, so uploads land where the test can inspect them.
		imagens = Files.createTempDirectory("imagens").toFile();
		when(navegador.contexto.getRealPath("/imagens")).thenReturn(imagens.getPath());
		cnpj = String.valueOf(System.nanoTime());
		// This registration runs before every test, so each test starts with exactly one
		// advertiser under its own CNPJ.
		navegador.executar(formulario("Loja", cnpj, "banner.png"));
	}

	@Test
	public void novoAnuncianteGuardaDadosEImagem() throws Exception {
		assertEquals("ServletController?action=SelecaoAnunciantes", navegador.destino);
		Anunciante anunciante = anuncianteDAO.selecionarPorCNPJ(cnpj);
		assertEquals("Loja Ltda", anunciante.getRazaoSocial());
		assertEquals("banner.png", anunciante.getAnuncio());
		assertEquals(0, anunciante.getCliques());
		// The stored file must hold exactly the three bytes the multipart body sends as the
		// content of the anuncio part.
		assertArrayEquals("PNG".getBytes(), Files.readAllBytes(new File(imagens, "banner.png").toPath()));
	}

	@Test
	public void anuncioQueNaoEhImagemOuNomeLongoDemaisVaiParaErro() throws Exception {
		// The part still claims image/png, so rejection depends on the .jsp file name. No row is
		// saved and no file is written.
		assertEquals("erro.jsp", navegador.executar(formulario("Script", cnpj + "a", "banner.jsp")));
		assertNull(anuncianteDAO.selecionarPorCNPJ(cnpj + "a"));
		assertFalse(new File(imagens, "banner.jsp").exists());

		// A 101-character name is rejected. A new CNPJ suffix is used so this failure cannot come
		// from the earlier attempt.
		assertEquals("erro.jsp", navegador.executar(formulario("N".repeat(101), cnpj + "b", "banner.png")));
		assertNull(anuncianteDAO.selecionarPorCNPJ(cnpj + "b"));
	}

	@Test
	public void listaDeAnunciantesTrazONovo() throws Exception {
		assertEquals(JSP + "admin/listaAnunciantes.jsp", navegador.get("action", "SelecaoAnunciantes"));
		List<Anunciante> anunciantes = (List<Anunciante>) navegador.atributos.get("anunciantes");
		assertTrue(anunciantes.stream().anyMatch(a -> cnpj.equals(a.getCnpj())));
	}

	@Test
	public void bannerContaUmaVisualizacaoDoAnuncianteEscolhido() throws Exception {
		// Snapshot taken before the request, so each advertiser's view count can be compared one
		// by one afterwards.
		List<Anunciante> antes = anuncianteDAO.selecionarTodos();

		assertEquals(JSP + "usuario/principal.jsp", navegador.get("action", "Principal"));
		// Principal stores the chosen id in the session. For example, with views 4 and 7 before
		// and the second one chosen, the expected counts afterwards are 4 and 8.
		Integer escolhido = (Integer) navegador.sessao.get("anuncianteId");
		for (Anunciante anterior : antes) {
			Anunciante agora = anuncianteDAO.selecionarPorId(anterior.getAnuncianteId());
			int esperado = anterior.getVisualizacoes() + (anterior.getAnuncianteId().equals(escolhido) ? 1 : 0);
			assertEquals(esperado, agora.getVisualizacoes());
		}
		assertEquals("imagens/" + anuncianteDAO.selecionarPorId(escolhido).getAnuncio(),
				navegador.atributos.get("imgpath"));
		assertEquals("ServletController?action=helper.AdicionaCliqueAnunciante", navegador.atributos.get("link"));
	}

	@Test
	public void semAnunciantesAPaginaInicialFicaSemBanner() throws Exception {
		// The field is looked up on JDBCDAOFactory, so this only works while
		// DAOFactory.getInstance() is that class. A Mockito mock returns an empty list from
		// selecionarTodos.
		Field campo = JDBCDAOFactory.class.getDeclaredField("anuncianteDAO");
		campo.setAccessible(true);
		campo.set(DAOFactory.getInstance(), mock(AnuncianteDAO.class)); // selecionarTodos() traz lista vazia
		try {
			assertEquals(JSP + "usuario/principal.jsp", navegador.get("action", "Principal"));
			assertNull(navegador.atributos.get("imgpath"));
		} finally {
			// Puts the real DAO back even if an assertion fails, because later tests share the
			// same factory instance.
			campo.set(DAOFactory.getInstance(), anuncianteDAO);
		}
	}

	@Test
	public void cliqueNoAnuncioContaCliqueERedirecionaAoSite() throws Exception {
		Anunciante anunciante = anuncianteDAO.selecionarPorCNPJ(cnpj);
		// Sets up the session the way Principal would, because the click action reads the
		// advertiser id from the session.
		navegador.sessao.put("anuncianteId", anunciante.getAnuncianteId());

		// No forward happens, so destino stays null. The response is a redirect to the
		// advertiser's site instead.
		assertNull(navegador.get("action", "helper.AdicionaCliqueAnunciante"));
		verify(navegador.response).sendRedirect("http://loja.example.com/");
		assertEquals(1, anuncianteDAO.selecionarPorCNPJ(cnpj).getCliques());
		assertEquals(0, anuncianteDAO.selecionarPorCNPJ(cnpj).getVisualizacoes());
	}

	@Test
	public void estatisticaTrazCliquesVisualizacoesECTRDoWebService() throws Exception {
		Anunciante anunciante = anuncianteDAO.selecionarPorCNPJ(cnpj);
		// With 3 clicks and 8 views the expected CTR is 3 / 8 × 100 = 37.5, which is a percentage.
		anunciante.setCliques(3);
		anunciante.setVisualizacoes(8);
		anuncianteDAO.atualizar(anunciante);

		assertEquals(JSP + "admin/estatisticaAnunciante.jsp", navegador.get("action", "PesquisaAnunciante", "cnpj", cnpj));
		Anunciante estatistica = (Anunciante) navegador.atributos.get("anunciante");
		assertEquals(3, estatistica.getCliques());
		assertEquals(8, estatistica.getVisualizacoes());
		assertEquals(37.5, estatistica.getCTR(), 0);

		// For an unknown CNPJ no anunciante attribute is set, but the buscou flag still records
		// that a search ran.
		navegador.get("action", "PesquisaAnunciante", "cnpj", "inexistente");
		assertNull(navegador.atributos.get("anunciante"));
		assertEquals(true, navegador.atributos.get("buscou"));
	}

	@Test
	public void ctrEhZeroSemVisualizacoes() {
		// A fresh advertiser has 0 views. A delta of 0 makes NaN fail this assertion, so the zero
		// divisor must yield exactly 0.0.
		assertEquals(0.0, new GeracaoEstatisticaAnuncianteWS().getCTR(cnpj), 0);
	}

	@Test
	public void provaDeConceitoImprimeAsEstatisticasDoSeuCNPJ() throws Exception {
		// ProvaDeConceito queries this fixed CNPJ. If no row has it yet, the test's own advertiser
		// is renamed to it; otherwise the row from an earlier run is reused.
		String cnpjDaProva = "31321312412421412";
		if (anuncianteDAO.selecionarPorCNPJ(cnpjDaProva) == null) {
			Anunciante anunciante = anuncianteDAO.selecionarPorCNPJ(cnpj);
			anunciante.setCnpj(cnpjDaProva);
			anuncianteDAO.atualizar(anunciante);
		}
		Anunciante anunciante = anuncianteDAO.selecionarPorCNPJ(cnpjDaProva);

		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Standard output is captured so the lines printed by main can be searched, and it is
		// restored in finally.
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		try {
			ProvaDeConceito.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		String impresso = saida.toString("UTF-8");
		assertTrue(impresso.contains("Quantidade de cliques: " + anunciante.getCliques()));
		// The two labels differ in spacing after the colon, and each must match the printed text
		// exactly.
		assertTrue(impresso.contains("Quantidade de visualizações:" + anunciante.getVisualizacoes()));
	}

	/** Formulário de novo anunciante com o nome, o CNPJ e o arquivo de anúncio dados. */
	private HttpServletRequest formulario(String nome, String cnpj, String arquivo) throws Exception {
		return multipart(arquivo, "nome", nome, "razaoSocial", "Loja Ltda", "anunciaDesde", "01/12/26",
				"anunciaAte", "31/12/26", "email", "loja@example.com", "endereco", "Rua A",
				"cnpj", cnpj, "site", "http://loja.example.com/");
	}

	/** Requisição multipart com os campos dados e o arquivo de anúncio de conteúdo PNG. */
	private HttpServletRequest multipart(String arquivo, String... campos) throws Exception {
		StringBuilder corpo = new StringBuilder();
		// The fields are read as name, value pairs. An odd count would make campos[i + 1] throw.
		for (int i = 0; i < campos.length; i += 2) {
			corpo.append("--limite\r\nContent-Disposition: form-data; name=\"").append(campos[i])
					.append("\"\r\n\r\n").append(campos[i + 1]).append("\r\n");
		}
		// The file part always comes last, with the literal body PNG and Content-Type image/png
		// whatever the file name is.
		corpo.append("--limite\r\nContent-Disposition: form-data; name=\"anuncio\"; filename=\"").append(arquivo).append("\"\r\n")
				.append("Content-Type: image/png\r\n\r\nPNG\r\n--limite--\r\n");
		// The content length must be the UTF-8 byte count, not the character count, or the parser
		// would misjudge the body size.
		byte[] bytes = corpo.toString().getBytes("UTF-8");
		ByteArrayInputStream entrada = new ByteArrayInputStream(bytes);

		// requisicao clears Navegador's atributos and destino, so the request must be built before
		// it is executed and before these are read.
		HttpServletRequest request = navegador.requisicao("action", "CriacaoAnunciante");
		when(request.getMethod()).thenReturn("POST");
		when(request.getContentType()).thenReturn("multipart/form-data; boundary=limite");
		when(request.getContentLength()).thenReturn(bytes.length);
		when(request.getInputStream()).thenReturn(new ServletInputStream() {
			public int read() {
				return entrada.read();
			}

			public boolean isFinished() {
				// The stream counts as finished once the byte array has no bytes left. read then
				// returns -1.
				return entrada.available() == 0;
			}

			public boolean isReady() {
				return true;
			}

			public void setReadListener(ReadListener listener) {
			}
		});
		return request;
	}
}
