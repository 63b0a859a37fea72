/*
 * Opens a small launcher window that holds one inspected object and gives that same object to a
 * new window on each button click. main builds the frame around a BlueGecko, packs it and shows
 * it. The constructor stores the object before jbInit lays out the two buttons, and their
 * listeners read the stored field only when clicked. Closing this window ends the whole program
 * through System.exit.
 */
package belsarex;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class MainFrame extends JFrame {
	JPanel contentPane;
	JMenuBar mobjMenubar = new JMenuBar();
	JToolBar mobjToolbar = new JToolBar();
	JLabel mobjStatusbar = new JLabel();
	Object mobjInspect = null;

	/**Construct the frame*/
	 public MainFrame(Object objInspect) {
	  // Turns on window-event delivery to processWindowEvent, which performs the exit on close
	  // without a registered listener.
	  enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
	  try {
		// Assigned before jbInit so the field is set before any button exists that could read it.
		mobjInspect=objInspect;
	   jbInit();
	  }
	  catch (Exception e) {
	   e.printStackTrace();
	  }
	 }
	/**Starts the program on one BlueGecko*/
	 public static void main(String[] args) {
	  MainFrame frame = new MainFrame(new BlueGecko());
	  frame.pack();
	  frame.setVisible(true);
	 }
	  /**Component initialization*/
	  private void jbInit() throws Exception  {
	    contentPane = (JPanel) this.getContentPane();
	    setTitle("Property Experiment");

	    // Two rows and one column with 10-pixel gaps stack the two buttons vertically in the order
	    // they are added.
	    contentPane.setLayout(new GridLayout(2,1,10,10));
	    initButtons();
	  }
	  public void initTable(Object objInspect) {
	  new InspectorFrame(objInspect);
	  	
	  }
	  
	  public void initTabPane(Object objInspect) {
	  new BelsaRex(objInspect);
	  }
	  
	  public void initButtons() {
	  JButton jbtnNewPropEdit= new JButton("New Property Explorer");
	  JButton jbtnNewPropInsp= new JButton("New Property Inspector");
	  contentPane.add(jbtnNewPropEdit);
	  contentPane.add(jbtnNewPropInsp);
	  jbtnNewPropEdit.addActionListener(new java.awt.event.ActionListener() {
	  public void actionPerformed(ActionEvent e) {
	  	// Each click builds a fresh window for the same object, and no reference to it is kept
	  	// here.
	  	initTabPane(mobjInspect);
	  }
	  });
	  
	  jbtnNewPropInsp.addActionListener(new java.awt.event.ActionListener() {
	  public void actionPerformed(ActionEvent e) {
		initTable(mobjInspect);
	  }
	  });
	  }
	  
	  public void jMenuFileExit_actionPerformed(ActionEvent e) {
		System.exit(0);
	  }
	  
	  public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
	  }
	  
	  protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
		  // The exit handler ignores its event, so null is passed; super runs first so default
		  // close handling precedes the exit.
		  jMenuFileExit_actionPerformed(null);
		}
	  }
      
	}
