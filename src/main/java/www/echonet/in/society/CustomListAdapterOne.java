package www.echonet.in.society;

/** the type of g_visitor_online's unused list-adapter field; nothing constructs it */
public class CustomListAdapterOne {
}
