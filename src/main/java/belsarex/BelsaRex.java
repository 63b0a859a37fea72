/*
 * Opens a property window for one inspected object: a split pane with an ObjectBrowser on the left
 * and, on the right, tabbed property editors above Auto, Apply, OK and Cancel controls. The frame
 * registers itself as the CellEditorListener of every editor, so each finished edit arrives at
 * editingStopped. With Auto unchecked, an edit enables Apply and copies the shown value to the
 * same property's editor in the other view; Apply or OK then writes all pending edits to the
 * object. With Auto checked, each edit is written at once.
 */
package belsarex;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

public class BelsaRex extends JFrame implements CellEditorListener
{
  /**
   * Shared communicator used to read and write the inspected object's properties.
   */
  protected MatlabPropertyCommunicator mpc = MatlabPropertyCommunicator.getMatlabPropComm();

  private JCheckBox   mchkAutoApply    = new JCheckBox("Auto");
  private JButton     mbtnApply        = new JButton("Apply");
  private JButton     mbtnCancel       = new JButton("Cancel");
  private JButton     mbtnOk           = new JButton("OK");

  private PropertyTabbedPane mobjTabs = null;
  private ObjectBrowser mObjectBrowser = new ObjectBrowser();

  protected Object mobjInspect = null;

  public BelsaRex(Object objInspect)
  {
    Container objContentPane = getContentPane();
    GridBagConstraints objConstraints = new GridBagConstraints();
    JSplitPane objMain = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    JPanel objRightPanel = new JPanel();
    mpc.addInspectObject(objInspect);
    mobjInspect = objInspect;

    mobjTabs = new BlueGeckoPropertyTabs(mobjInspect);

    objRightPanel.setLayout(new GridBagLayout());

    // The listener fields are instance initializers, which run before this constructor body, so
    // they are already set here.
    mbtnApply.addActionListener(applyListener);
    mbtnOk.addActionListener(okListener);
    mbtnCancel.addActionListener(cancelListener);
    // Nothing is pending yet, so Apply starts disabled until editingStopped reports a changed
    // value.
    enableApply(false);
    mchkAutoApply.addActionListener(autoApplyListener);

    // The tabs go at column 1, row 0. Gridwidth and the weights are set after addControl because
    // it resets every constraint; they let the tabs span columns 1 to 7 and take all extra space.
    PropertyPanel.addControl(objConstraints, 1, 0);
    objConstraints.gridwidth = 7;
    objConstraints.weighty = 1.0;
    objConstraints.weightx = 0.5;
    objConstraints.fill = GridBagConstraints.BOTH;
    objRightPanel.add(mobjTabs, objConstraints);

    // Each later addControl resets the constraints, so the tabs' wide span and fill do not carry
    // over. The controls sit on row 1 at columns 2, 3, 5 and 6, leaving column 4 empty.
    PropertyPanel.addControl(objConstraints, 2, 1);
    objRightPanel.add(mchkAutoApply, objConstraints);

    PropertyPanel.addControl(objConstraints, 3, 1);
    objRightPanel.add(mbtnApply, objConstraints);

    PropertyPanel.addControl(objConstraints, 5, 1);
    objRightPanel.add(mbtnOk, objConstraints);

    PropertyPanel.addControl(objConstraints, 6, 1);
    objRightPanel.add(mbtnCancel, objConstraints);

    objRightPanel.setPreferredSize(new Dimension(350, 300));
    
    // This must follow building the tabs. It attaches this frame to every editor, the Inspector
    // panel included, as the target of editingStopped.
    mobjTabs.addPropertyComponentListeners(this, mobjInspect);

    objMain.setLeftComponent(mObjectBrowser);
    objMain.setRightComponent(objRightPanel);
    objMain.setOneTouchExpandable(true);
    objMain.setDividerSize(15);
    
    objContentPane.add(objMain);

    setTitle();
    pack();
    setVisible(true);
  }



  public void setTitle()
  {
    // The title comes from a reflected getName() call on the object. It is "UNKNOWN" when there is
    // no such method, "EXCEPTION" when the call throws, and otherwise the returned value cast to
    // String.
    java.lang.reflect.Method getName = MatlabPropertyCommunicator.getMethod(mobjInspect, "getName");
    Object[] objArgs = new Object[0];
    Object objResult = "UNKNOWN";
    if(getName != null)
    {
      try
      {
        objResult = getName.invoke(mobjInspect, objArgs);
      }
      catch (Exception e)
      {
        objResult = "EXCEPTION";
      }
    }
    setTitle("Properties of ".concat(String.valueOf((String)objResult)));
  }


  ActionListener autoApplyListener = new ActionListener()
  {
    public void actionPerformed(ActionEvent e)
    {
      mchkAutoApply_actionPerformed(e);
    }
  };


  ActionListener applyListener = new ActionListener()
  {
    public void actionPerformed(ActionEvent e)
    {
      mbtnApply_actionPerformed(e);
    }
  };

  ActionListener okListener = new ActionListener()
  {
    public void actionPerformed(ActionEvent e)
    {
      mbtnOk_actionPerformed(e);
    }
  };


  ActionListener cancelListener = new ActionListener()
  {
    public void actionPerformed(ActionEvent e)
    {
      mbtnCancel_actionPerformed(e);
    }
  };

  public void editingCanceled(ChangeEvent event)
  {
    // do nothing
  }
  

  /**
   * Handles an edit finished in one editor; events from any other source are ignored. The mirror
   * uses setDisplayedValue only, so the other editor's stored value stays as it was and a later
   * applyChanges still sees a difference to write.
   */
  public void editingStopped(ChangeEvent event)
  {
    PropertyComponent source = null, editor = null;
    String szPropertyName = null;
    Object objValue = null;
        
    if(event.getSource() instanceof PropertyComponent)
    {
      source = (PropertyComponent)event.getSource();
      objValue = source.getDisplayedValue();
    }

    if(source != null)
    {
      szPropertyName = source.getPropertyName();
      if(!mchkAutoApply.isSelected())
      {
        enableApply(true);
        // The matching editor is sought in the view that is not showing: the non-Inspector tabs
        // when the Inspector is selected, the Inspector panel otherwise.
        if(mobjTabs.isInspectorPanelSelected())
        {
          editor = mobjTabs.findPropertyEditor(szPropertyName, null);
        }
        else
        {
          editor = mobjTabs.findInspectPropertyEditor(szPropertyName);
        }
        if(editor != null)
        {
          editor.setDisplayedValue(objValue);
        }
      }
      else
      {
        // Auto mode writes just this editor's value to the object now.
        source.applyChanges(mobjInspect);
      }      
    }
  }
  
  
  
  public void enableApply(boolean bEnable)
  {
    mbtnApply.setEnabled(bEnable);
  }
  
  
  final void mbtnApply_actionPerformed(ActionEvent e)
  {
    // Writes every pending edit in all tabs, then disables Apply until the next edit.
    mobjTabs.applyChanges(mobjInspect);
    mbtnApply.setEnabled(false);
  }




  /**
   * OK applies the pending edits, as Apply does, and closes the explorer.
   */
  final void mbtnOk_actionPerformed(ActionEvent e)
  {
    mbtnApply_actionPerformed(e);
    dispose();
  }


  /**
   * Cancel closes the explorer and applies nothing.
   */
  final void mbtnCancel_actionPerformed(ActionEvent e)
  {
    dispose();
  }


  /**
   * Any toggle of Auto, on or off, first writes the pending edits and disables Apply, so switching
   * modes leaves no edit waiting for Apply.
   */
  final void mchkAutoApply_actionPerformed(ActionEvent e)
  {
    mobjTabs.applyChanges(mobjInspect);
    enableApply(false);
  }

}
