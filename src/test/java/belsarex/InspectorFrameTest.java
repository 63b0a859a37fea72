package belsarex;

import static belsarex.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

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
            BufferedImage image = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);
            frame.getContentPane().paint(image.getGraphics());
            return null;
        });
        int nRow = row(table, "EyeColor");
        JLabel cell = edt(() -> (JLabel)table.prepareRenderer(table.getCellRenderer(nRow, 2), nRow, 2));
        assertEquals(gecko.getEyeColor().toString(), cell.getText());
    }

    @Test
    void editedCellIsWrittenWhenTheEditStops() throws Exception
    {
        edt(() -> { editCell(table, "TailLength", "7.5"); return null; });
        assertEquals(7.5f, gecko.getTailLength());
        assertEquals(7.5f, table.getValueAt(row(table, "TailLength"), 2));
    }

    @Test
    void changeOfTheBeanElsewhereShowsInItsRow() throws Exception
    {
        BelsaRex explorer = edt(() -> new BelsaRex(gecko));
        edt(() -> {
            type(((NumberComponent)find(explorer, BlueGeckoPropertyTabs.class).findPropertyEditor("Toes", null)).mtxtNumber, "5");
            click(explorer, "Apply");
            return null;
        });
        assertEquals(5, table.getValueAt(row(table, "Toes"), 2));
    }
}
