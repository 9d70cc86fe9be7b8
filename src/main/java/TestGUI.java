/*
 * Debug window showing the token list on the left and the syntax tree in the centre of a border
 * layout. The constructor builds the widgets through init and prints any failure instead of
 * throwing. setTokenList and setAST then fill the widgets and may be called in either order.
 */
import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

public class TestGUI extends JFrame {
    JPanel contentPane = (JPanel)getContentPane();
    JTree treeAST;//init in init method.
    DefaultListModel modelTokens = new DefaultListModel();
    JList listTokens;
    JScrollPane scrTokens;
    JScrollPane scrAST;

    public TestGUI() {
	try {
	    init();
	} catch (Exception e) {
	    System.err.println("error initializing TestGUI");
	    e.printStackTrace();
	}
    }

    private void init() throws Exception {
        //initializes data strucutre for testing
	contentPane.setLayout(new BorderLayout());
	treeAST = new JTree();
        modelTokens = new DefaultListModel();
	listTokens = new JList(modelTokens);
	scrTokens = new JScrollPane(listTokens);
        scrAST = new JScrollPane(treeAST);
	contentPane.add(scrTokens, BorderLayout.WEST);
	contentPane.add(scrAST, BorderLayout.CENTER);
	// Closing this window exits the whole JVM, including windows opened for other files.
	setDefaultCloseOperation(EXIT_ON_CLOSE);
	pack();
    }

    public void setAST(ASTNode astn) {
	treeAST.setModel(new DefaultTreeModel(astn));
    }

    public void setTokenList(List tokens) {
        // Clearing first means a second call replaces the list rather than appending to it.
        modelTokens.clear();
        for(Iterator iter = tokens.iterator(); 
            iter.hasNext(); ) {
            modelTokens.addElement(iter.next());
        }
    }
}
