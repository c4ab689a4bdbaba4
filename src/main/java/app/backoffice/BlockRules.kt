package app.backoffice

import app.data.model.PolicyConfig
import com.pelmerio.mdm.db.AppDatabase
import java.util.regex.Pattern

/**
 * The local proxy's rules, built from the stored policy at each call: domain entries are
 * wildcards ('*' for any text) that also cover their subdomains; an agent entry matches a user
 * agent that contains it.
 */
object BlockRules {
    private val policy: PolicyConfig?
        get() = AppDatabase.policyRepository.getAllPolicyConfigs().firstOrNull()

    /** Domains and URLs the proxy refuses. */
    val exceptionPatterns: Array<Pattern>
        get() = domains(policy?.domainBlockException)

    /** Domains and URLs that go straight to the site. */
    val domainPatterns: Array<Pattern>
        get() = domains(policy?.domainBypassException)

    /** Networks (address[/prefix][,port[:endPort]]) that go straight to the site. */
    val ipRanges: Array<BypassRule>
        get() = ((policy?.iptablesBypassExceptions ?: emptyList<String>()) + (policy?.ip6tablesBypassExceptions ?: emptyList()))
            .map { BypassRule.parse(it) }.toTypedArray()

    /** User agents of the apps whose traffic goes straight to the site. */
    val agentPatterns: Array<Pattern>
        get() = agents(policy?.appBypassExceptions)

    /** User agents of the apps whose requests to the extra patterns are refused. */
    val blockedAgentPatterns: Array<Pattern>
        get() = agents(policy?.appBlockExceptions)

    /** Domains refused to the blocked user agents. */
    val extraPatterns: Array<Pattern>
        get() = domains(policy?.blist)

    /** MMS hosts: no policy list names them, so MMS is known by its URL alone. */
    val hostPatterns: Array<Pattern>
        get() = emptyArray()

    private fun wildcard(entry: String): String = Pattern.quote(entry.trim()).replace("*", "\\E.*\\Q")

    private fun domains(entries: List<String>?): Array<Pattern> =
        (entries ?: emptyList()).map { Pattern.compile("(.*\\.)?" + wildcard(it), Pattern.CASE_INSENSITIVE) }.toTypedArray()

    private fun agents(entries: List<String>?): Array<Pattern> =
        (entries ?: emptyList()).map { Pattern.compile(".*" + wildcard(it) + ".*", Pattern.CASE_INSENSITIVE) }.toTypedArray()
}
