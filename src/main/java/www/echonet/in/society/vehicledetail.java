package www.echonet.in.society;

/**
 * Shows one vehicle's fields passed in the intent extras: the same keys and screen as
 * tenentdetail.
 */
public class vehicledetail extends tenentdetail {
}
