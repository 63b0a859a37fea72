// Prints three numbered pages through MWPrinterJob2. Run after the build:
//   java -cp target/classes examples/PrintExample.java
import com.mathworks.mwt.print.MWPrintable;
import com.mathworks.mwt.print.MWPrinterJob;
import com.mathworks.mwt.print.MWPrinterJob2;

import java.awt.Font;
import java.awt.Graphics;

/**
 * Prints three numbered pages, each with a border, using the page size the job reports while it
 * draws.
 */
public class PrintExample
{
    public static void main(String[] args)
    {
        final int nPages = 3;
        MWPrinterJob2 job = new MWPrinterJob2("Print example");
        // The page count decides the answer: with nPages 3, indices 0 and 1 return 0, index 2
        // returns -1 as the last page, and index 3 or more returns 1, meaning no such page.
        job.setMWPrintable(new MWPrintable() {
            public int print(Graphics graphics, MWPrinterJob printerJob, int pageIndex)
            {
                if (pageIndex >= nPages)
                    return 1;
                int nWidth = (int)printerJob.getWidth();
                int nHeight = (int)printerJob.getHeight();
                // Sizes are in 1/72 inch, so 36 is half an inch: the border sits half an inch in
                // from every edge, which makes it 72 narrower and 72 shorter than the page.
                graphics.drawRect(36, 36, nWidth - 72, nHeight - 72);
                graphics.setFont(new Font(Font.SERIF, Font.BOLD, 48));
                // pageIndex counts from 0, so index 0 is labelled "Page 1 of 3".
                graphics.drawString("Page " + (pageIndex + 1) + " of " + nPages, nWidth / 4, nHeight / 2);
                return pageIndex == nPages - 1 ? -1 : 0;
            }
        });
        job.print();
    }
}
