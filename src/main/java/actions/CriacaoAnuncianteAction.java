/*
 * Registers a new advertiser from a multipart form. doPost fills an empty Anunciante through
 * criarAnunciante. That method sends each plain field to processarFormField and each file part to
 * processarUploadedFile. The image is written under the application's "imagens" directory, and
 * only its bare name is kept on the advertiser; PrincipalAction later prefixes that name with
 * "imagens/". Errors in reading the form, parsing a date or writing the file become a
 * LeilaoException, as does a null id from the DAO.
 */
package actions;

import actions.exception.LeilaoException;

import dao.AnuncianteDAO;
import dao.DAOFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Anunciante;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FilenameUtils;

public class CriacaoAnuncianteAction implements LeilaoAction {

	private static final long serialVersionUID = 1L;
	private static final String[] EXTENSOES_IMAGEM = { "png", "jpg", "jpeg", "gif" };

	@Override
	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		return doPost(request, response);
	}

	private String doPost(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {

		Anunciante anunciante = new Anunciante();
		try {
			criarAnunciante(request, anunciante);
		} catch (Exception e) {
			throw new LeilaoException("Erro salvando o anuncio", e);
		}

		AnuncianteDAO anuncianteDAO = DAOFactory.getInstance().getAnuncianteDAO();
		if (anuncianteDAO.criar(anunciante) == null)
			throw new LeilaoException("Erro salvando o anuncio", null);
		// Returns a controller route rather than a JSP path, so SelecaoAnunciantesAction runs and
		// reloads the full advertiser list.
		return "ServletController?action=SelecaoAnunciantes";
	}

	private void criarAnunciante(HttpServletRequest request,
			Anunciante anunciante) throws Exception {

		// Verify the content type
		boolean isMultiPart = ServletFileUpload.isMultipartContent(request);

		// A non-multipart request leaves every field unset, and doPost still hands that empty
		// advertiser to the DAO.
		if (!isMultiPart) {
			return;
		}

		// Create a factory for disk-based file items
		DiskFileItemFactory factory = new DiskFileItemFactory();

		// Create a new file upload handler
		ServletFileUpload upload = new ServletFileUpload(factory);
		upload.setSizeMax(50 * 1024 * 1024); // 50 MB
		// Parse the request
		List<FileItem> items = upload.parseRequest(request);
		// Process the uploaded items
		Iterator<FileItem> iter = items.iterator();
		// Parts are handled in the order they were sent. With more than one file part, each one is
		// written and the last name set on the advertiser wins.
		while (iter.hasNext()) {
			FileItem item = iter.next();

			if (item.isFormField()) {
				processarFormField(item, anunciante);
			} else {
				processarUploadedFile(request, item, anunciante);
			}
		}
	}

	private void processarUploadedFile(HttpServletRequest request, FileItem item, Anunciante anunciante) throws Exception {
		/**
		 * Processa um campo que não seja
		 * FormField, que no caso só poderia ser
		 * um arquivo.
		 */

		ServletContext application = request.getSession().getServletContext();
		String filePath = application.getRealPath("/imagens");
		File diretorio = new File(filePath);
		if(!diretorio.exists()){
			// mkdir creates only this last directory level; if it cannot be created, opening the
			// output stream below throws.
			diretorio.mkdir();
		}
		// Usa apenas o nome do arquivo, sem qualquer caminho enviado pelo cliente.
		String nomeArquivo = FilenameUtils.getName(item.getName());
		// Aceita apenas imagens, para que o servidor não execute o arquivo enviado.
		if (!FilenameUtils.isExtension(nomeArquivo.toLowerCase(), EXTENSOES_IMAGEM))
			throw new LeilaoException("O anuncio deve ser uma imagem: " + nomeArquivo, null);
		// A file with the same name already in the directory is truncated and replaced.
		File file = new File(diretorio, nomeArquivo);
		try (FileOutputStream output = new FileOutputStream(file);
				InputStream is = item.getInputStream()) {
			byte[] buffer = new byte[2048];
			int nLidos;
			// read returns -1 at end of stream and never returns 0 for a non-empty buffer, so the
			// loop ends only when the data runs out.
			while ((nLidos = is.read(buffer)) >= 0) {
				output.write(buffer, 0, nLidos);
			}

			output.flush();
		}
		anunciante.setAnuncio(nomeArquivo);
	}

	private void processarFormField(FileItem item, Anunciante anunciante)
			throws LeilaoException {
		/**
		 * Processa um campo do tipo
		 * FormField de acordo com o nome
		 * do campo.
		 */

		String campo = item.getFieldName();
		String valor = item.getString();
		// "yy" reads two-digit years. SimpleDateFormat is lenient by default, so a day past the
		// end of a month rolls into the next month instead of failing.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yy");

		// Field names not listed here are ignored without error.
		if ("nome".equals(campo))
			anunciante.setNome(valor);
		else if ("razaoSocial".equals(campo))
			anunciante.setRazaoSocial(valor);
		else if ("anunciaDesde".equals(campo)) {
			try {
				Date anunciaDesde = formatter.parse(valor);
				anunciante.setAnunciaDesde(anunciaDesde);
			} catch (ParseException e) {
				throw new LeilaoException("Erro parseando data", e);
			}
		}
		else if ("anunciaAte".equals(campo)) {
			try {
				Date anunciaAte = formatter.parse(valor);
				anunciante.setAnunciaAte(anunciaAte);
			} catch (ParseException e) {
				throw new LeilaoException("Erro parseando data", e);
			}
		}
		else if ("email".equals(campo))
			anunciante.setEmail(valor);
		else if ("endereco".equals(campo))
			anunciante.setEndereco(valor);
		else if ("cnpj".equals(campo))
			anunciante.setCnpj(valor);
		else if ("site".equals(campo))
			anunciante.setSite(valor);
	}
}
