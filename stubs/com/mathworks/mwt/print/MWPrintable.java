// Stand-in for the outside type com.mathworks.mwt.print.MWPrintable, which can't be had here:
// what a printer job calls to draw each page.
package com.mathworks.mwt.print;

import java.awt.Graphics;

public interface MWPrintable
{
    /**
     * Draws one page.
     * @return 0 when the page is printed and more may follow, -1 when it was the last page,
     *         anything else when there is no such page.
     */
    int print(Graphics graphics, MWPrinterJob job, int pageIndex);
}
