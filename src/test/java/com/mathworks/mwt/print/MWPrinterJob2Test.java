/*
 * These tests call MWPrinterJob2's print directly with an off-screen Graphics and a default
 * PageFormat. The scripted printable records each page index it is asked to draw and returns the
 * next scripted answer in turn. The tests show that the job answers PAGE_EXISTS to a page's first
 * call without drawing, draws on the second call, and turns any answer other than 0 or -1 into
 * NO_SUCH_PAGE.
 */
package com.mathworks.mwt.print;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MWPrinterJob2Test
{
    Graphics graphics = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics();
    PageFormat format = new PageFormat();
    /** Pages the printable was asked to draw. */
    List<Integer> drawn = new ArrayList<>();

    MWPrinterJob2 job(int... answers)
    {
        MWPrinterJob2 job = new MWPrinterJob2("test");
        // The answer is picked by how many pages have been drawn, so the first draw returns
        // answers[0]; the printable also checks that the job reports the page format's width.
        job.setMWPrintable((g, printerJob, pageIndex) -> {
            assertEquals(format.getWidth(), printerJob.getWidth());
            drawn.add(pageIndex);
            return answers[drawn.size() - 1];
        });
        return job;
    }

    @Test
    void eachPageIsAnnouncedThenDrawnUntilTheLastPage() throws Exception
    {
        // The answers are 0 for page 0, -1 for page 1 (the last page) and 1 for page 2.
        MWPrinterJob2 job = job(0, -1, 1);
        assertEquals(Printable.PAGE_EXISTS, job.print(graphics, format, 0));
        assertEquals(List.of(), drawn);
        assertEquals(Printable.PAGE_EXISTS, job.print(graphics, format, 0));
        assertEquals(List.of(0), drawn);

        // This first call for page 1 only announces the page, so page 1 is drawn by the next call.
        job.print(graphics, format, 1);
        assertEquals(Printable.PAGE_EXISTS, job.print(graphics, format, 1));
        assertEquals(List.of(0, 1), drawn);

        // After -1 the next page reaches the printable on its first call.
        job.print(graphics, format, 2);
        assertEquals(List.of(0, 1, 2), drawn);
    }

    @Test
    void anotherAnswerMeansNoSuchPage() throws Exception
    {
        // The single answer 2 is neither 0 nor -1, so the drawing call reports that there is no
        // such page.
        MWPrinterJob2 job = job(2);
        job.print(graphics, format, 0);
        assertEquals(Printable.NO_SUCH_PAGE, job.print(graphics, format, 0));
    }
}
