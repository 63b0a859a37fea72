package belsarex;

import static belsarex.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Property Explorer on one BlueGecko. */
class BelsaRexTest
{
    BlueGecko gecko = new BlueGecko();
    BelsaRex explorer;
    BlueGeckoPropertyTabs tabs;

    @BeforeEach
    void open() throws Exception
    {
        explorer = edt(() -> new BelsaRex(gecko));
        tabs = find(explorer, BlueGeckoPropertyTabs.class);
    }

    @AfterEach
    void close() throws Exception { disposeAll(); }

    JButton apply() { return find(explorer, JButton.class, b -> b.getText().equals("Apply")); }

    @Test
    void manualEditEnablesApplyAndApplyWritesIt() throws Exception
    {
        edt(() -> { type(tabs, "Legs", "6"); return null; });
        assertTrue(apply().isEnabled());
        assertEquals(4, gecko.getLegs());
        // The pending value is shown in the Inspector tab too.
        assertEquals(6, tabs.findInspectPropertyEditor("Legs").getDisplayedValue());

        edt(() -> { click(explorer, "Apply"); return null; });
        assertEquals(6, gecko.getLegs());
        assertFalse(apply().isEnabled());
    }

    @Test
    void editThatChangesNothingLeavesApplyDisabled() throws Exception
    {
        // The body colour goes through the colour editor's text and button, and compares equal.
        ColorComponent color = (ColorComponent)tabs.findPropertyEditor("BodyColor", null);
        edt(() -> { color.focus.focusLost(null); type(tabs, "Legs", "4"); return null; });
        assertFalse(apply().isEnabled());
    }

    @Test
    void sizeRowGivesEachLabelEditorAndOperatorItsOwnColumn()
    {
        PropertyPanel row = (PropertyPanel)tabs.findPropertyEditor("HeadLength", null).getCustomEditor().getParent();
        GridBagLayout layout = (GridBagLayout)row.getLayout();
        assertEquals(9, Arrays.stream(row.getComponents()).mapToInt(c -> layout.getConstraints(c).gridx).distinct().count());
    }

    @Test
    void autoAppliesPendingEditsAndLaterEditsAtOnce() throws Exception
    {
        edt(() -> { type(tabs, "Legs", "6"); click(explorer, "Auto"); return null; });
        assertEquals(6, gecko.getLegs());
        assertFalse(apply().isEnabled());

        edt(() -> { type(tabs, "Age", "20.5"); return null; });
        assertEquals(20.5, gecko.getAge());
        assertFalse(apply().isEnabled());
    }

    @Test
    void okAppliesPendingEditAndCloses() throws Exception
    {
        edt(() -> { type(tabs, "Legs", "6"); click(explorer, "OK"); return null; });
        assertEquals(6, gecko.getLegs());
        assertFalse(explorer.isDisplayable());
    }

    @Test
    void cancelClosesWithoutApplying() throws Exception
    {
        edt(() -> { type(tabs, "Legs", "6"); click(explorer, "Cancel"); return null; });
        assertEquals(4, gecko.getLegs());
        assertFalse(explorer.isDisplayable());
    }

    @Test
    void inspectorTabEditShowsOnTheTabsAndApplyWritesIt() throws Exception
    {
        edt(() -> {
            tabs.setSelectedIndex(tabs.getNumPanels());
            editCell(find(tabs, InspectorTable.class), "Legs", "6");
            editCell(find(tabs, InspectorTable.class), "FontSize", "20");
            return null;
        });
        assertTrue(apply().isEnabled());
        assertEquals(6, tabs.findPropertyEditor("Legs", null).getDisplayedValue());
        assertEquals(4, gecko.getLegs());

        edt(() -> { click(explorer, "Apply"); return null; });
        assertEquals(6, gecko.getLegs());
        assertEquals(20, gecko.getFontSize());
        assertEquals(20, ((Font)fontButton().getDisplayedValue()).getSize());
    }

    FontComponent fontButton()
    {
        return (FontComponent)tabs.mPropertyPanels[2].getPropertyComponents().stream()
            .filter(c -> c instanceof FontComponent).findFirst().get();
    }

    /** Opens the Appearance tab's font dialog, fills it in and presses one of its buttons. */
    FontComponent chooseFont(String szButton) throws Exception
    {
        FontComponent font = fontButton();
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
        edt(() -> null);
        return font;
    }

    @Test
    void fontChosenInTheDialogIsAppliedToFourProperties() throws Exception
    {
        FontComponent font = chooseFont("OK");
        assertEquals(new Font("Serif", Font.BOLD | Font.ITALIC, 14), font.getDisplayedValue());
        assertTrue(apply().isEnabled());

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
        assertEquals(font.getValue(), font.getDisplayedValue());
        assertFalse(apply().isEnabled());

        edt(() -> { click(explorer, "Apply"); return null; });
        assertEquals(szFamily, gecko.getFontFamily());
        assertFalse(gecko.isFontBold());
        assertEquals(8, gecko.getFontSize());
    }
}
