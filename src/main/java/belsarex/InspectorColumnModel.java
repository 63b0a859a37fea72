/*
 * Extends DefaultTableColumnModel without adding or overriding any behavior.
 */
package belsarex;

import javax.swing.table.DefaultTableColumnModel;

public class InspectorColumnModel extends DefaultTableColumnModel {
}
