/*
 * Edits a String property in one JTextField, which is also its custom editor. Losing focus ends
 * the edit: propertyEditStopped then notifies listeners if the text differs from the stored value.
 */
package belsarex;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

public class TextComponent extends PropertyComponent
{
  JTextField mText = new JTextField();



  public TextComponent()
  {
    super();
    setCustomEditor(mText);
  }


  public void setDisplayedValue(Object objValue)
  {
    mText.setText((String)objValue);
  }

  public void addEditStoppedSupport()
  {
    mText.addFocusListener(focus);
  }
  
  public Object getDisplayedValue()
  {
    return mText.getText();
  }

  
   
  FocusAdapter focus = new FocusAdapter()
  {
    public void focusLost(FocusEvent event)
    {
      propertyEditStopped();
    }
  };


  
}
