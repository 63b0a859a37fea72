// Stand-in for a printer, which no machine here has: offers one print service, and makes it the
// default, that writes PostScript to the file named by the system property printer.file
// (printout.ps in the working directory when unset). It is the JDK's own PostScript stream
// print service; META-INF/services/javax.print.PrintServiceLookup registers this class.
package printer;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

public class FilePrintServiceLookup extends PrintServiceLookup
{
    private PrintService mService = null;

    /** The file is opened when a job first looks for a printer. */
    private synchronized PrintService getService()
    {
        if (mService == null) {
            try {
                mService = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(null, "application/postscript")[0]
                    .getPrintService(new FileOutputStream(System.getProperty("printer.file", "printout.ps")));
            }
            catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        }
        return mService;
    }

    public PrintService getDefaultPrintService()
    {
        return getService();
    }

    public PrintService[] getPrintServices()
    {
        return new PrintService[] { getService() };
    }

    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes)
    {
        PrintService service = getService();
        if ((flavor != null && !service.isDocFlavorSupported(flavor))
            || (attributes != null && service.getUnsupportedAttributes(flavor, attributes) != null))
            return new PrintService[0];
        return new PrintService[] { service };
    }

    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes)
    {
        return new MultiDocPrintService[0];
    }
}
