package www.echonet.in.society;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * calls to the licence authority, SocietyAuthority.asmx, for the licence screens (entryallowed,
 * entryallowed_f, adminlogin, aa_select_year_society_Name). Each method is one SOAP call with
 * string parameters and a plain text reply. They run in doInBackground with no try around them,
 * so none of them throws: a failed call gives a text (or false) instead.
 */
public class webservice {
	private static final String NAMESPACE = "http://www.society.example/";
	private static final String URL = "http://www.society.example/SocietyAuthority.asmx";
	private static final String SOAP_ACTION = "http://www.society.example/";

	/** what the methods that must answer with a text give when the call itself fails */
	static final String FAILED = "Check Internet";

	/** writes a device's record; "Updated" on success, any other text otherwise, never null. */
	public static String updateallowed(String webmethod, String ipx, String regno, String name,
			String address, String email, String acco, String remark, String phone, String dob,
			String sn) {
		try {
			String reply = callweb(webmethod, "ipx", ipx, "regno", regno, "name", name,
					"address", address, "email", email, "acco", acco, "remark", remark,
					"phone", phone, "dob", dob, "sn", sn);
			return reply == null ? FAILED : reply;
		} catch (Exception e) {
			return FAILED;
		}
	}

	/** deletes the record with that SN; "Deleted" on success, any other text otherwise. */
	public static String deletesn(Integer sn, String webmethod) {
		try {
			String reply = callweb(webmethod, "sn", String.valueOf(sn));
			return reply == null ? FAILED : reply;
		} catch (Exception e) {
			return FAILED;
		}
	}

	/** deletes the records of that device; "Deleted" on success, any other text, never null. */
	public static String deleteip(String ipx, String webmethod) {
		try {
			String reply = callweb(webmethod, "ipx", ipx);
			return reply == null ? FAILED : reply;
		} catch (Exception e) {
			return FAILED;
		}
	}

	/**
	 * the allowed-until date of that device as yyyy/MM/dd, or "No Data Found" when the authority
	 * has none or cannot be reached.
	 */
	public static String checkallowddate(String ipx, String webmethod) {
		try {
			String reply = callweb(webmethod, "ipx", ipx);
			if (reply == null || reply.trim().equals("") || reply.equals("anyType{}")) {
				return "No Data Found";
			}
			return reply.trim();
		} catch (Exception e) {
			return "No Data Found";
		}
	}

	/** true only when the authority answers "true" for that device. */
	public static boolean checkipexist(String ipx, String webmethod) {
		try {
			String reply = callweb(webmethod, "ipx", ipx);
			return reply != null && reply.trim().equalsIgnoreCase("true");
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * one call of webmethod with the given name, value, name, value ... parameters; the reply's
	 * Result element as text, or null when the reply has none.
	 */
	private static String callweb(String webmethod, String... namesandvalues) throws Exception {
		SoapObject request = new SoapObject(NAMESPACE, webmethod);
		for (int i = 0; i + 1 < namesandvalues.length; i = i + 2) {
			PropertyInfo pi = new PropertyInfo();
			pi.setName(namesandvalues[i]);
			pi.setValue(namesandvalues[i + 1]);
			pi.setType(String.class);
			request.addProperty(pi);
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);
		Object reply = envelope.getResponse();
		return reply == null ? null : reply.toString();
	}
}
