package belsarex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Runs test steps on the event thread and finds the program's windows and components. */
final class Gui
{
    static <T> T edt(Callable<T> step) throws Exception
    {
        Object[] result = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            try { result[0] = step.call(); }
            catch (Throwable t) { result[1] = t; }
        });
        if (result[1] instanceof Exception) throw (Exception)result[1];
        if (result[1] instanceof Error) throw (Error)result[1];
        @SuppressWarnings("unchecked") T value = (T)result[0];
        return value;
    }

    static <T> T find(Container root, Class<T> type, Predicate<T> test)
    {
        for (Component child : root.getComponents())
        {
            if (type.isInstance(child) && test.test(type.cast(child)))
                return type.cast(child);
            if (child instanceof Container)
            {
                T found = find((Container)child, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T> T find(Container root, Class<T> type)
    {
        return find(root, type, c -> true);
    }

    static void click(Container root, String text)
    {
        find(root, AbstractButton.class, b -> text.equals(b.getText())).doClick();
    }

    /** Waits for a showing window of the type, as one opened by an event the test started. */
    static <T extends Window> T showing(Class<T> type) throws Exception
    {
        for (int i = 0; i < 100; i++)
        {
            T window = edt(() -> {
                for (Window w : Window.getWindows())
                    if (type.isInstance(w) && w.isShowing()) return type.cast(w);
                return null;
            });
            if (window != null) return window;
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    /** Types into a field and moves the focus away, which ends the edit. */
    static void type(JTextComponent field, String text)
    {
        field.setText(text);
        for (FocusListener l : field.getFocusListeners())
            l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
    }

    /** Types into the number editor of a property on the explorer's ordinary tabs. */
    static void type(PropertyTabbedPane tabs, String szPropertyName, String text)
    {
        type(((NumberComponent)tabs.findPropertyEditor(szPropertyName, null)).mtxtNumber, text);
    }

    static int row(JTable table, String szPropertyName)
    {
        for (int nRow = 0; nRow < table.getRowCount(); nRow++)
            if (szPropertyName.equals(table.getValueAt(nRow, InspectorTableModel.COL_NAME))) return nRow;
        throw new AssertionError("no row " + szPropertyName);
    }

    /** Edits a value cell of the inspector table as a user does: open, type, stop. */
    static void editCell(JTable table, String szPropertyName, String text)
    {
        int nRow = row(table, szPropertyName);
        table.editCellAt(nRow, InspectorTableModel.COL_VALUE);
        ((JTextComponent)table.getEditorComponent()).setText(text);
        table.getCellEditor().stopCellEditing();
    }

    static void disposeAll() throws Exception
    {
        edt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
            return null;
        });
    }
}
