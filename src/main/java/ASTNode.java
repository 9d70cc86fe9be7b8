/*
 * Syntax-tree node built by the parser: a Swing tree node that also carries an ASTConstants tag,
 * the token it was built from (which may be null) and an ObjectDescriptor slot.
 */
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Parasing AST to contain tree structure
 */
public class ASTNode extends DefaultMutableTreeNode {
	
	protected ObjectDescriptor descriptor;
	protected int astTag;
	protected TokenFactory.Token token;
	
	public ASTNode(TokenFactory.Token t,int tag) {
		setToken(t);
		setAstTag(tag);
	}
	
	public void setDescriptor(ObjectDescriptor d) {
		descriptor = d;
	}

	public void setAstTag(int t) {
		astTag = t;
	}

	public void setToken(TokenFactory.Token t) {
		token = t;
	}
	
	public ObjectDescriptor getDescriptor() {
		return descriptor;
	}
	
	public int getAstTag() {
		return astTag;
	}
	
	public TokenFactory.Token getToken() {
		return token;
	}
	
	/**
	 * This text is the label TestGUI's JTree shows for each node.
	 */
	public String toString() {
		return "ASTTag = " + getAstTag() + "   " +
		     (token == null ? null : token.getSpelling());
	}
}
