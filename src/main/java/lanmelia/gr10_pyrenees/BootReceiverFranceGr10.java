/*
 * App-specific subclass of BootReceiver that adds no behaviour of its own.
 */
package lanmelia.gr10_pyrenees;

import sollerix.lib.BootReceiver;

public class BootReceiverFranceGr10 extends BootReceiver {

}
