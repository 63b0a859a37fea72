/*
 * Shows an Inspector for the given object in a frame a quarter of the screen wide and half as tall
 * (a 1920x1080 screen gives 480x540). The inspector is registered as listener of its own property
 * components, so each stopped edit reaches Inspector.editingStopped and is applied while auto
 * apply is on.
 */
package belsarex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JToolBar;

public class InspectorFrame extends JFrame
{

	/** Handle to the object used for communication */
	protected MatlabPropertyCommunicator mpc = MatlabPropertyCommunicator.getMatlabPropComm();
   private JToolBar mobjToolbar = new JToolBar();
    private Inspector mInspector = null;

    public InspectorFrame(Object objInspect){


    	// initialize the frame and content pane
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = new Dimension( screenSize.width/4, screenSize.height/2);

	mInspector = new Inspector(objInspect);
    mInspector.addPropertyComponentListeners( mInspector );
	setTitle("Inspector");
    getContentPane().add(mInspector);
    // The inspector was added without a constraint, so it takes the content pane's center and the
    // toolbar the north.
    initToolbar();

    setSize(frameSize);
    show();
	}


    public void initToolbar()
    {

	//Sets up new toolbar
    	getContentPane().add( mobjToolbar, BorderLayout.NORTH );
    }


}
