/*
 * Command-line entry point that compiles each named file in turn. The lexer turns the file into a
 * token list, the tokens are echoed to standard error, and the parser builds a syntax tree from
 * them. On success, both the tokens and the tree are shown in a TestGUI window. Both analyzers are
 * created once and reused for every file.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

public class CompilerDriver {

    protected LexicalAnalyzer lexicalAnalyzer;
    protected SyntaxAnalyzer syntaxAnalyzer;

    public CompilerDriver() {
        lexicalAnalyzer = new DefaultLexicalAnalyzer();
        syntaxAnalyzer = new DefaultSyntaxAnalyzer();
    }

    /**
     * Returns 0 when lexing and parsing both succeed and 1 when either throws. Those errors are
     * printed here, while I/O errors propagate after the stream is closed.
     */
    public int compile(File file) throws IOException {
        FileInputStream fis = null;
        int status = 1;//fail
        
        try {
            fis = new FileInputStream(file);
            
            List tokens = lexicalAnalyzer.tokenize(fis);
            
            
            for(Iterator iter = tokens.iterator(); iter.hasNext(); ) {
                System.err.println(iter.next());
            }
            
            syntaxAnalyzer.setTokenList(tokens);
            
            // parse the program. the syntax analyzer builds the AST during
            // this process and returns a pointer to the AST.
            ASTNode theAST = syntaxAnalyzer.parseProgram();
            
            // Reached only if both phases succeed, so no window opens for a failed file.
            status = 0;//success
            
            // open the results with a test GUI, built on the event dispatch thread so that the
            // token list is not filled while Swing lays it out.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    TestGUI g = new TestGUI();
                    g.setTokenList(tokens);
                    g.setAST(theAST);
                    g.show();
                }
            });

        } catch(LexicalException e) {
            e.printStackTrace();
        } catch(SyntaxException e) {
            e.printStackTrace();
        } finally {
            if(fis != null)
                fis.close();
        }

        return status;
    }

    public static void main(String[] args) {
        File file;
        CompilerDriver compilerDriver = new CompilerDriver();
        // Files are handled one by one. An unreadable file is reported and skipped, and the status
        // compile returns is not used.
        if(args.length > 0) {
            for(int i = 0; i < args.length; i++) {
                file = new File(args[i]);
                if(! file.exists() || ! file.canRead())
                    System.out.println("cannot read file: " + file);
                else {
                    try {
                        compilerDriver.compile(file);
                    } catch(IOException e) {
                        System.out.println("IO error compiling: " + file);
                        e.printStackTrace();
                    }
                }
            }
        } else
            System.out.println("not enough arguments:\n" +
                               "usage: java CompilerDriver file1 file2 ...");
    }
}
