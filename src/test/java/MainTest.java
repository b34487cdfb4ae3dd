/*
 * Checks that Main, given a file path as its only argument, turns each line of JSON plans into one
 * English sentence on standard output, and prints nothing when the file does not exist; runMain
 * captures System.out around each call.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	private String runMain(String filename) {
		PrintStream original=System.out;
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		// Autoflush makes each println land in the buffer before it is read back.
		System.setOut(new PrintStream(out, true));
		try {
			Main.main(new String[] {filename});
		}
		finally {
			// Restoring in finally keeps a throwing main from leaving later tests writing into the
			// buffer.
			System.setOut(original);
		}
		return out.toString();
	}

	@Test
	public void printsOneSentencePerPlanLine() throws Exception {
		File plans=folder.newFile("plans.txt");
		Files.writeString(plans.toPath(),
			"[{\"VERB\":\"chase\",\"SUBJ\":{\"NAME\":\"dog\",\"QUANT\":\"EXISTS\"},\"OBJ\":{\"NAME\":\"cat\",\"QUANT\":\"ALL\"}},"
			+"{\"VERB\":\"give\",\"SUBJ\":{\"NAME\":\"John\"},\"OBJ\":{\"NAME\":\"book\",\"QUANT\":\"EXISTS\"}}]\n"
			+"\n"
			+"[{\"VERB\":\"give\",\"SUBJ\":{\"NAME\":\"teacher\",\"QUANT\":\"ALL\"},\"OBJ\":{\"NAME\":\"book\",\"QUANT\":\"EXISTS\"},"
			+"\"COMPL\":{\"NAME\":\"student\",\"QUANT\":\"EXISTS\"}}]\n");
		// The empty input line comes out as an empty output line, and a two-element plan joins its
		// clauses with "and".
		assertEquals("A dog chases every cat and John gives a book."+System.lineSeparator()+System.lineSeparator()
			+"Every teacher gives a book to a student."+System.lineSeparator(), runMain(plans.getPath()));
	}

	@Test
	public void missingFilePrintsNoSentence() {
		// Passes only if main neither throws nor prints for an absent file.
		assertEquals("", runMain(new File(folder.getRoot(), "missing.txt").getPath()));
	}
}
