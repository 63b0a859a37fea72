/*
 * Clicks both of MainFrame's buttons on one BlueGecko, then waits for the explorer and inspector
 * windows they open and checks that each one is built on that same bean.
 */
package belsarex;

import static belsarex.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MainFrameTest
{
    @AfterEach
    void close() throws Exception { disposeAll(); }

    @Test
    void buttonsOpenExplorerAndInspectorOnTheBean() throws Exception
    {
        BlueGecko gecko = new BlueGecko();
        MainFrame main = edt(() -> new MainFrame(gecko));
        edt(() -> { click(main, "New Property Explorer"); click(main, "New Property Inspector"); return null; });

        // The bean is compared by identity, not by equality.
        assertSame(gecko, showing(BelsaRex.class).mobjInspect);
        assertSame(gecko, find(showing(InspectorFrame.class), Inspector.class).getInspectObject());
    }
}
