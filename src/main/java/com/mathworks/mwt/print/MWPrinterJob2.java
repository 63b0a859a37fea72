package com.mathworks.mwt.print;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

public class MWPrinterJob2 extends MWPrinterJob implements Printable {

  private MWPrintable fMWPrintable = null;
  private PrinterJob fPrinterJob = null;
  private PageFormat fPageFormat = null;
  private int lastPageVisited = -1;
  private boolean stopFlagThrown = false;

  public MWPrinterJob2(String documentName) {
    fPrinterJob = PrinterJob.getPrinterJob();
    fPrinterJob.setJobName(documentName);
  }

  /**
   * Only valid once the print callback has stored a page format; before the first page is drawn
   * fPageFormat is null.
   */
  public double getHeight() {
    return fPageFormat.getHeight();
  }

  public double getWidth() {
    return fPageFormat.getWidth();
  }

  public void print() {
    // Printing starts only if the user confirms the dialog. Any failure while printing is written
    // to the error stream and not rethrown.
    if (fPrinterJob.printDialog()) {
      try {
        fPrinterJob.print();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Each page index is handled in two calls. The first call for a new index records it and returns
   * PAGE_EXISTS without drawing. The next call with the same index does the real drawing. Once
   * stopFlagThrown is set, every call goes straight to the drawing branch.
   */
  public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
    int ret;

    // Check on page number
    if ((pageIndex != lastPageVisited) && (!stopFlagThrown)) {
      // It's new page number, signal start of the page
      lastPageVisited = pageIndex;
      // Signal new page
      return PAGE_EXISTS;
    }
    else {
      // Resubmit same page (it's in response to PAGE_EXISTS) or STOP was
      // thrown earlier
      fPageFormat = pageFormat;
      // fPageFormat is stored just above, so getHeight and getWidth report this page's format if
      // called back during drawing.
      int printResult = fMWPrintable.print(graphics, this, pageIndex);
      switch (printResult) {
        // Page was submitted; stop after this one
        case -1:
          // From here on, the first-visit step is skipped for every later page index.
          stopFlagThrown = true;
          ret = Printable.PAGE_EXISTS;
          break;

        // The page is printed and more may follow
        case 0:
          ret = Printable.PAGE_EXISTS;
          break;

        // Any other result stops printing
        default:
          stopFlagThrown = true;
          ret = Printable.NO_SUCH_PAGE;
      }
    }
    return ret;
  }

  public void setMWPrintable(MWPrintable printable) {
    fMWPrintable = printable;

    // Create paper whose imageable area covers the whole sheet
    Paper paper = new Paper();
    paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight() );

    // Create PageFormat and set up the custom paper
    PageFormat pageFormat = fPrinterJob.defaultPage();
    pageFormat.setPaper(paper);

    // Give PrinterJob reference to print interface
    fPrinterJob.setPrintable(this, pageFormat);

  }
}
