// Stand-in for the Pangle mediation SDK's bridge (com.bykv, not served): keyed values passed with a call.
package com.bykv.vk.openvk.api.proto;

public final class ValueSet {
}
