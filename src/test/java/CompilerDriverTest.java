/*
 * Exercises CompilerDriver end to end. Each test writes source text to a temporary file, compiles
 * it, then checks the return code, that no descriptor on the file stays open, and which TestGUI
 * windows the driver left displayable. Windows are found by scanning Frame.getFrames after
 * draining the event queue. Any window still open is disposed after each test, so every test
 * starts its window count from zero.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompilerDriverTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void closeWindows() throws Exception {
        // Disposing makes a frame fail openWindows' displayable filter, so a window left by one
        // test cannot inflate the next test's count.
        for(Iterator iter = openWindows().iterator(); iter.hasNext(); )
            ((TestGUI)iter.next()).dispose();
    }

    /** The driver builds its window on the event thread; waits for it, then lists those still open. */
    private List openWindows() throws Exception {
        // The empty runnable is queued behind any event the driver already posted, so once
        // invokeAndWait returns, that window has been built.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
        List open = new ArrayList();
        for(Frame f : Frame.getFrames())
            if(f instanceof TestGUI && f.isDisplayable())
                open.add(f);
        return open;
    }

    /**
     * Writes the program to a fresh file in the rule's temporary folder, which JUnit deletes after
     * the test.
     */
    private File source(String text) throws Exception {
        File f = tmp.newFile();
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f;
    }

    /** Counts this process's file descriptors (Linux /proc) that are open on the file. */
    private int openHandles(File f) throws Exception {
        int n = 0;
        DirectoryStream fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"));
        for(Iterator iter = fds.iterator(); iter.hasNext(); ) {
            try {
                // toRealPath resolves any links in the temporary folder's path, because the /proc
                // entries point at the resolved file.
                if(Files.readSymbolicLink((Path)iter.next()).equals(f.toPath().toRealPath()))
                    n++;
            } catch(java.io.IOException e) {
                // the descriptor closed while listing
            }
        }
        fds.close();
        return n;
    }

    @Test
    public void compilesAGoodProgramAndShowsTokensAndTree() throws Exception {
        // Expects 17 tokens: PROGRAM p DECLARE { a : int } RUN { a = 1 + 2 } makes 16, plus the
        // closing EOT token.
        File f = source("PROGRAM p\nDECLARE { a : int }\nRUN { a = 1 + 2 }\n");
        assertEquals(0, new CompilerDriver().compile(f));
        // The driver must have closed its input once compilation finished.
        assertEquals(0, openHandles(f));

        List open = openWindows();
        assertEquals(1, open.size());
        TestGUI g = (TestGUI)open.get(0);
        assertEquals(17, g.modelTokens.size());
        assertEquals(TOKConstants.TOK_EOT, ((TokenFactory.Token)g.modelTokens.lastElement()).getType());
        assertEquals(g.modelTokens.size(), g.listTokens.getModel().getSize());
        // A preferred height of exactly 17 first-cell heights means the list is sized for all 17
        // rows at one fixed row height.
        assertEquals(17 * g.listTokens.getCellBounds(0, 0).height, g.listTokens.getPreferredSize().height);

        // The tree root is the program node, and its children are the program name, the DECLARE
        // list and the RUN list.
        ASTNode root = (ASTNode)g.treeAST.getModel().getRoot();
        assertEquals(ASTConstants.AST_PROGRAM, root.getAstTag());
        assertEquals(3, root.getChildCount());
        assertEquals(ASTConstants.AST_IDENTIFIER, ((ASTNode)root.getChildAt(0)).getAstTag());
        assertEquals(ASTConstants.AST_DECLARATION_LIST, ((ASTNode)root.getChildAt(1)).getAstTag());
        assertEquals(ASTConstants.AST_STATEMENT_LIST, ((ASTNode)root.getChildAt(2)).getAstTag());
    }

    @Test
    public void lexicalAndSyntaxErrorsYieldOneAndNoWindow() throws Exception {
        // A ? starts no token, so lexing fails; the second file ends right after +, so parsing
        // fails.
        File lexical = source("PROGRAM p ?");
        File syntax = source("PROGRAM p DECLARE { a : int } RUN { a = a +");
        assertEquals(1, new CompilerDriver().compile(lexical));
        assertEquals(1, new CompilerDriver().compile(syntax));
        // Input files must be closed on the error paths too.
        assertEquals(0, openHandles(lexical) + openHandles(syntax));
        assertTrue(openWindows().isEmpty());
    }

    @Test
    public void mainReportsUsageAndUnreadableFiles() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before the buffer is read.
        System.setOut(new PrintStream(buf, true));
        try {
            CompilerDriver.main(new String[0]);
            // Both names must be reported, so the driver has to go on to the next file after one
            // it cannot read.
            CompilerDriver.main(new String[] {"missing1.txt", "missing2.txt"});
        } finally {
            System.setOut(out);
        }
        String printed = buf.toString();
        assertTrue(printed.contains("usage: java CompilerDriver file1 file2 ..."));
        assertTrue(printed.contains("cannot read file: missing1.txt"));
        assertTrue(printed.contains("cannot read file: missing2.txt"));
    }
}
