// Stand-in server part (not the app): the licence authority, SocietyAuthority.asmx. It grants
// nothing and holds no records: every method answers with a refusal or with no data.
//   getallowedtosee                 -> "No Data Found"
//   varifyipexist                   -> "false"
//   filluid, fillmemberdataasperip  -> a table with no rows (the app's walk treats it as no data)
//   updateuserdataaspersn, deletesn, deleteip and any other method -> REFUSED
package standin;

import java.util.List;

final class LicenceAuthority {
  static final String NAMESPACE = "http://www.society.example/";
  static final String REFUSED = "Refused by the licence authority";

  String answer(SoapCall call) {
    switch (call.method) {
      case "getallowedtosee":
        return SoapCall.textReply(NAMESPACE, call.method, "No Data Found");
      case "varifyipexist":
        return SoapCall.textReply(NAMESPACE, call.method, "false");
      case "filluid":
        return SoapCall.tableReply(NAMESPACE, call.method, List.of("uidx"), List.of());
      case "fillmemberdataasperip":
        return SoapCall.tableReply(NAMESPACE, call.method, List.of("SN", "uidx", "pwdx",
            "emailx", "mobx", "addx", "ipx", "datex", "remx", "rolex", "dateupto"), List.of());
      default:
        return SoapCall.textReply(NAMESPACE, call.method, REFUSED);
    }
  }
}
