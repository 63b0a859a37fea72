// Stand-in for the outside type com.mathworks.mwt.print.MWPrinterJob, which can't be had here:
// the base of a printer job, whose page size a printable asks for while it draws.
package com.mathworks.mwt.print;

public abstract class MWPrinterJob
{
    /** Height of the page being printed, in 1/72 inch. */
    public abstract double getHeight();

    /** Width of the page being printed, in 1/72 inch. */
    public abstract double getWidth();
}
