/*
 * These tests check the Property Inspector window and its table on a BlueGecko made for each test,
 * and on a small bean with one Font-valued property. Each test edits a value cell through
 * Gui.editCell, or changes the bean from another window, and then compares the bean with the
 * table's column-2 value. Every Swing step runs on the event thread, and close disposes every
 * window afterward.
 */
package belsarex;

import static belsarex.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Property Inspector on one BlueGecko, with auto-apply on. */
class InspectorFrameTest
{
    BlueGecko gecko = new BlueGecko();
    InspectorFrame frame;
    InspectorTable table;

    @BeforeEach
    void open() throws Exception
    {
        frame = edt(() -> new InspectorFrame(gecko));
        table = find(frame, InspectorTable.class);
    }

    @AfterEach
    void close() throws Exception { disposeAll(); }

    @Test
    void tablePaintsEveryRowWithEyeColorShowingItsValue() throws Exception
    {
        edt(() -> {
            // The whole content pane is painted into an off-screen image so that every row's
            // renderer runs; the test fails if any renderer throws.
            BufferedImage image = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);
            frame.getContentPane().paint(image.getGraphics());
            return null;
        });
        int nRow = row(table, "EyeColor");
        // The renderer is prepared on the event thread, and its text must be the eye colour's
        // toString.
        JLabel cell = edt(() -> (JLabel)table.prepareRenderer(table.getCellRenderer(nRow, 2), nRow, 2));
        assertEquals(gecko.getEyeColor().toString(), cell.getText());
    }

    @Test
    void editedCellIsWrittenWhenTheEditStops() throws Exception
    {
        // TailLength is a float, so the typed text "7.5" reaches the bean as 7.5f as soon as the
        // edit stops.
        edt(() -> { editCell(table, "TailLength", "7.5"); return null; });
        assertEquals(7.5f, gecko.getTailLength());
        assertEquals(7.5f, table.getValueAt(row(table, "TailLength"), 2));
    }

    @Test
    void changeOfTheBeanElsewhereShowsInItsRow() throws Exception
    {
        // A separate explorer on the same bean makes the change, and the table is never touched,
        // so the Toes row can only learn of it through the bean's change events.
        BelsaRex explorer = edt(() -> new BelsaRex(gecko));
        edt(() -> {
            type(find(explorer, BlueGeckoPropertyTabs.class), "Toes", "5");
            click(explorer, "Apply");
            return null;
        });
        assertEquals(5, table.getValueAt(row(table, "Toes"), 2));
    }

    /** A bean with one Font-valued property. */
    public static class Label
    {
        private Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
        private final PropertyChangeSupport support = new PropertyChangeSupport(this);
        public Font getFont() { return font; }
        /**
         * The old value is passed as null, and PropertyChangeSupport always fires when the old
         * value is null, so setting an equal font still sends the event.
         */
        public void setFont(Font f) { font = f; support.firePropertyChange("font", null, f); }
        public void addPropertyChangeListener(PropertyChangeListener l) { support.addPropertyChangeListener(l); }
    }

    @Test
    void fontValuedPropertyIsEditedAndWrittenByItsFontEditor() throws Exception
    {
        Label label = new Label();
        Font chosen = new Font(Font.SERIF, Font.BOLD, 20);
        InspectorTable labelTable = find(edt(() -> new InspectorFrame(label)), InspectorTable.class);
        edt(() -> {
            int nRow = row(labelTable, "font");
            labelTable.editCellAt(nRow, InspectorTableModel.COL_VALUE);
            // What the font dialog's OK leaves in the editor.
            ((FontComponent)labelTable.getCellEditor()).setDisplayedValue(chosen);
            // Stopping the edit writes the editor's displayed font to the bean through its font
            // setter.
            labelTable.getCellEditor().stopCellEditing();
            return null;
        });
        assertEquals(chosen, label.getFont());
        assertEquals(chosen, labelTable.getValueAt(row(labelTable, "font"), 2));
    }
}
