/*
 * Registers two objects with the communicator, removes the first, and checks that the first's
 * handle now gives null while the second's handle still gives back the same object.
 */
package belsarex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MatlabPropertyCommunicatorTest
{
    @Test
    void removingAnObjectKeepsTheHandlesOfTheOthers()
    {
        MatlabPropertyCommunicator mpc = MatlabPropertyCommunicator.getMatlabPropComm();
        Object first = new Object(), second = new Object();
        int nFirst = mpc.addInspectObject(first), nSecond = mpc.addInspectObject(second);
        mpc.removeInspectObject(nFirst);
        assertNull(mpc.getInspectObject(nFirst));
        assertSame(second, mpc.getInspectObject(nSecond));
    }
}
