/*
 * These tests drive the Property Explorer on a fresh BlueGecko through the Gui helpers, running
 * each Swing step on the event thread with edt. Each test opens a new explorer in open, and close
 * disposes every window, so no dialog or frame outlives its test. Most tests follow one pattern:
 * end an edit by typing or by a cell edit, then check the bean and the Apply button before and
 * after Apply, Auto, OK or Cancel. Tests that open the modal colour or font dialog queue the click
 * with invokeLater and wait for the dialog with showing.
 */
package belsarex;

import static belsarex.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mathworks.hg.types.HGColor;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Property Explorer on one BlueGecko. */
class BelsaRexTest
{
    /**
     * JUnit Jupiter makes a new test instance for each test method, so every test starts from the
     * bean's defaults, such as 4 legs and font size 8.
     */
    BlueGecko gecko = new BlueGecko();
    BelsaRex explorer;
    BlueGeckoPropertyTabs tabs;

    /**
     * The explorer is built on the event thread, and its property tabs are looked up by type, not
     * kept from the constructor.
     */
    @BeforeEach
    void open() throws Exception
    {
        explorer = edt(() -> new BelsaRex(gecko));
        tabs = find(explorer, BlueGeckoPropertyTabs.class);
    }

    @AfterEach
    void close() throws Exception { disposeAll(); }

    /**
     * Looked up again on each call, so it reports the button's current state; find returns null
     * when no button reads "Apply".
     */
    JButton apply() { return find(explorer, JButton.class, b -> b.getText().equals("Apply")); }

    @Test
    void manualEditEnablesApplyAndApplyWritesIt() throws Exception
    {
        // Typing ends the edit through focus loss, but without Apply the bean keeps its default of
        // 4 legs.
        edt(() -> { type(tabs, "Legs", "6"); return null; });
        assertTrue(apply().isEnabled());
        assertEquals(4, gecko.getLegs());
        // The pending value is shown in the Inspector tab too.
        assertEquals(6, tabs.findInspectPropertyEditor("Legs").getDisplayedValue());
        // A row that the table edits itself has no editor to share a pending value with.
        assertNull(tabs.findInspectPropertyEditor("EyeColor"));

        // A successful Apply writes the pending value and disables Apply again, since nothing is
        // left pending.
        edt(() -> { click(explorer, "Apply"); return null; });
        assertEquals(6, gecko.getLegs());
        assertFalse(apply().isEnabled());
    }

    @Test
    void editThatGivesNothingToWriteLeavesApplyDisabled() throws Exception
    {
        // The body colour goes through the colour editor's text and button, and compares equal.
        ColorComponent color = (ColorComponent)tabs.findPropertyEditor("BodyColor", null);
        // The colour editor's focus handler is called directly, and Legs is retyped as its current
        // value 4, so neither edit differs from the bean.
        edt(() -> { color.focus.focusLost(null); type(tabs, "Legs", "4"); return null; });
        assertFalse(apply().isEnabled());

        // Cleared fields give no value, and the colour's text is reset from its button.
        JTextField red = find((Container)color.getCustomEditor(), JTextField.class);
        edt(() -> { type(tabs, "Age", ""); type(tabs, "Legs", ""); type(red, ""); return null; });
        assertFalse(apply().isEnabled());
        // The body colour opens as blue, so its red part is 0 and the reset text reads "0.0".
        assertEquals("0.0", red.getText());

        // Apply writes no property that holds null, so its edit sends no event.
        edt(() -> { gecko.setHeadLength(null); type(tabs, "HeadLength", "1.5"); return null; });
        assertFalse(apply().isEnabled());
    }

    /** Opens the editor's colour chooser, picks a colour with OK and returns the one it opened on. */
    Color choose(ColorComponent color, Color clrPick) throws Exception
    {
        // The click is queued rather than run with edt, because the modal chooser blocks the
        // clicking event until it closes and invokeAndWait would then never return.
        SwingUtilities.invokeLater(() -> find((Container)color.getCustomEditor(), JButton.class).doClick());
        JDialog dialog = showing(JDialog.class);
        // This step can run while the modal dialog is open, because the dialog keeps dispatching
        // events.
        return edt(() -> {
            JColorChooser chooser = find(dialog, JColorChooser.class);
            Color clrOpened = chooser.getColor();
            chooser.setColor(clrPick);
            click(dialog, "OK");
            return clrOpened;
        });
    }

    @Test
    void colourChosenInTheChooserIsApplied() throws Exception
    {
        ColorComponent color = (ColorComponent)tabs.findPropertyEditor("BodyColor", null);
        // The chooser opens on blue, the bean's body colour; after OK and Apply, red reaches the
        // bean as HGColor(1, 0, 0).
        assertEquals(Color.blue, choose(color, Color.red));
        edt(() -> { click(explorer, "Apply"); return null; });
        assertEquals(new HGColor(1, 0, 0), gecko.getBodyColor());

        // An editor made with its value for a java.awt.Color opens on that colour and gives one back.
        ColorComponent eyes = edt(() -> new ColorComponent("EyeColor", gecko.getEyeColor()));
        assertEquals(gecko.getEyeColor(), choose(eyes, Color.green));
        assertEquals(Color.green, eyes.getDisplayedValue());
    }

    @Test
    void sizeRowGivesEachLabelEditorAndOperatorItsOwnColumn()
    {
        PropertyPanel row = (PropertyPanel)tabs.findPropertyEditor("HeadLength", null).getCustomEditor().getParent();
        GridBagLayout layout = (GridBagLayout)row.getLayout();
        // The row's components must use nine distinct gridx values.
        assertEquals(9, Arrays.stream(row.getComponents()).mapToInt(c -> layout.getConstraints(c).gridx).distinct().count());
    }

    @Test
    void autoAppliesPendingEditsAndLaterEditsAtOnce() throws Exception
    {
        // Pressing Auto writes the pending Legs edit at once and leaves Apply disabled.
        edt(() -> { type(tabs, "Legs", "6"); click(explorer, "Auto"); return null; });
        assertEquals(6, gecko.getLegs());
        assertFalse(apply().isEnabled());

        // With Auto on, the next edit is written as soon as it ends, with no Apply, so Age becomes
        // 20.5 straight away.
        edt(() -> { type(tabs, "Age", "20.5"); return null; });
        assertEquals(20.5, gecko.getAge());
        assertFalse(apply().isEnabled());
    }

    @Test
    void okAppliesPendingEditAndCloses() throws Exception
    {
        edt(() -> { type(tabs, "Legs", "6"); click(explorer, "OK"); return null; });
        assertEquals(6, gecko.getLegs());
        // OK writes the pending edit and then disposes the explorer, which makes it no longer
        // displayable.
        assertFalse(explorer.isDisplayable());
    }

    @Test
    void cancelClosesWithoutApplying() throws Exception
    {
        edt(() -> { type(tabs, "Legs", "6"); click(explorer, "Cancel"); return null; });
        // Legs keeps its default of 4, so Cancel dropped the pending 6.
        assertEquals(4, gecko.getLegs());
        assertFalse(explorer.isDisplayable());
    }

    @Test
    void inspectorTabEditShowsOnTheTabsAndApplyWritesIt() throws Exception
    {
        edt(() -> {
            // Index getNumPanels is the first tab after the ordinary property panels, which this
            // test uses as the Inspector tab.
            tabs.setSelectedIndex(tabs.getNumPanels());
            editCell(find(tabs, InspectorTable.class), "Legs", "6");
            editCell(find(tabs, InspectorTable.class), "FontSize", "20");
            return null;
        });
        assertTrue(apply().isEnabled());
        // The table edit shows as a pending value in the Legs editor on the ordinary tabs, while
        // the bean still has 4 legs.
        assertEquals(6, tabs.findPropertyEditor("Legs", null).getDisplayedValue());
        assertEquals(4, gecko.getLegs());

        edt(() -> { click(explorer, "Apply"); return null; });
        assertEquals(6, gecko.getLegs());
        assertEquals(20, gecko.getFontSize());
        // The FontSize write comes back to the font editor as a change event, and the editor
        // rebuilds its font at size 20.
        assertEquals(20, ((Font)fontButton().getDisplayedValue()).getSize());
    }

    FontComponent fontButton()
    {
        // Takes the first FontComponent on the panel at index 2; get throws if that panel has
        // none.
        return (FontComponent)tabs.mPropertyPanels[2].getPropertyComponents().stream()
            .filter(c -> c instanceof FontComponent).findFirst().get();
    }

    /** Opens the Appearance tab's font dialog, fills it in and presses one of its buttons. */
    FontComponent chooseFont(String szButton) throws Exception
    {
        FontComponent font = fontButton();
        // Queued for the same reason as the colour chooser click: the font dialog is modal and
        // blocks the click until it closes.
        SwingUtilities.invokeLater(() -> ((JButton)font.getCustomEditor()).doClick());
        FontDialog dialog = showing(FontDialog.class);
        edt(() -> {
            dialog.jtxtFamily.setText("Serif");
            dialog.jtxtSize.setText("14");
            find(dialog, JCheckBox.class, c -> c.getText().equals("Bold")).setSelected(true);
            find(dialog, JCheckBox.class, c -> c.getText().equals("Italic")).setSelected(true);
            click(dialog, szButton);
            return null;
        });
        // This empty step runs only after the queued click has finished, so the rest of the
        // button's listener has also run after the dialog closed.
        edt(() -> null);
        return font;
    }

    @Test
    void fontChosenInTheDialogIsAppliedToFourProperties() throws Exception
    {
        FontComponent font = chooseFont("OK");
        // OK turned the filled-in fields into Serif, bold and italic, size 14, and the edit is now
        // pending.
        assertEquals(new Font("Serif", Font.BOLD | Font.ITALIC, 14), font.getDisplayedValue());
        assertTrue(apply().isEnabled());

        // Apply splits the chosen font into four writes: family, bold, italic and size.
        edt(() -> { click(explorer, "Apply"); return null; });
        assertEquals("Serif", gecko.getFontFamily());
        assertTrue(gecko.isFontBold());
        assertTrue(gecko.isFontItalic());
        assertEquals(14, gecko.getFontSize());
        // Each write came back as an event, and the inspector tab follows the bean too.
        assertEquals(font.getDisplayedValue(), font.getValue());
        assertEquals(14, tabs.findInspectPropertyEditor("FontSize").getValue());
    }

    @Test
    void cancelInTheFontDialogChangesNothing() throws Exception
    {
        String szFamily = gecko.getFontFamily();
        FontComponent font = chooseFont("Cancel");
        // After Cancel the dialog hands back the font it opened on, so the displayed and stored
        // fonts match and Apply stays disabled.
        assertEquals(font.getValue(), font.getDisplayedValue());
        assertFalse(apply().isEnabled());

        edt(() -> { click(explorer, "Apply"); return null; });
        assertEquals(szFamily, gecko.getFontFamily());
        assertFalse(gecko.isFontBold());
        // The saved family and the defaults, not bold and size 8, show that Apply wrote none of
        // the values typed in the cancelled dialog.
        assertEquals(8, gecko.getFontSize());
    }
}
