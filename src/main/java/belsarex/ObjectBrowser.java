/*
 * Builds a panel holding one tree whose model so far has only a root node labelled "Line", with a
 * minimum and preferred size of 150 by 150 pixels. The single-cell grid layout lets the tree fill
 * the panel, and a doubled etched border frames it.
 */
package belsarex;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**This ObjectBrowser shows the inspected objects in a tree:*/
public class ObjectBrowser extends JPanel  {    
    private Dimension dimMin = new Dimension(150,150);
    private Dimension dimMax = new Dimension();
    private JTree tree = new JTree();
    
	public ObjectBrowser()  {   
		// One row and one column make the tree take the panel's whole area.
		setLayout(new GridLayout(1,1));
		tree.setBorder(BorderFactory.createEtchedBorder());
        tree.setMinimumSize(dimMin);
        tree.setPreferredSize(dimMin);
        
        // The root is the only node; nothing here adds children.
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Line");
        DefaultTreeModel dtm = new DefaultTreeModel(rootNode);
        
        tree.setModel(dtm);        
		add(tree);   
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
        	BorderFactory.createEtchedBorder()));
	}
}
