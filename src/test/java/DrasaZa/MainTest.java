/*
 * Runs the plugin inside the stub server by feeding it script lines, then checks the text the
 * server prints. Each test gets a fresh Server, which loads the plugin again and restarts ticks,
 * blocks and players. Admin and Mod join as operators and Bob as a plain player. rodar empties the
 * shared buffer first, so each call returns only the output of its own lines. Where a test uses
 * assertEquals, any extra line from the plugin fails it.
 */
package DrasaZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

	private final StringWriter saida = new StringWriter();
	private Server servidor;

	@Before
	public void iniciar() throws Exception {
		servidor = new Server(new PrintWriter(saida, true));
		rodar("join Admin op", "join Bob", "join Mod op");
	}

	private String rodar(String... linhas) {
		saida.getBuffer().setLength(0);
		for (String linha : linhas) {
			servidor.execute(linha);
		}
		return saida.toString();
	}

	private void contem(String texto, String... partes) {
		for (String parte : partes) {
			// The whole output is the failure message, so a failed check shows everything that was
			// printed.
			assertTrue(texto, texto.contains(parte));
		}
	}

	@Test
	public void adminEntraESai() {
		// Bob's line ends with can't see [Admin] and Mod's with can't see [], so Admin is hidden
		// only from the non-operator; the last part is the cancelled break.
		contem(rodar("chat Admin /admin", "show Bob", "show Mod", "show Admin", "break Admin"), "[Admin] Você entrou no modo admin.\n[Mod] Admin entrou no modo admin.",
				"can't see [Admin]\nMod: ", "can't see []\nAdmin: CREATIVE", "\ncancelled");
		// Three players are joined, but Main reports 2 while Admin is in admin mode.
		assertEquals(2, (int) Main.getInstace().getOnlinePlayers());
		contem(rodar("chat Admin /admin", "show Bob", "show Admin", "break Admin"), "[Admin] Você saiu do modo admin.\n[Mod] Admin saiu do modo admin.");
		assertTrue(saida.toString().endsWith("can't see []\nAdmin: SURVIVAL, flight false, at 0.0 64.0 0.0, helmet null, inventory {}, can't see []\n"));
	}

	@Test
	public void escondeOAdminACada100Ticks() {
		// The re-hide runs at tick 1, so Bob still sees Admin at tick 100 and loses sight of him
		// at tick 101, 100 ticks later.
		rodar("chat Admin /admin", "wait 1");
		Bukkit.getPlayer("Bob").showPlayer(Bukkit.getPlayer("Admin"));
		contem(rodar("wait 99", "show Bob"), "can't see []");
		contem(rodar("wait 1", "show Bob"), "can't see [Admin]");
	}

	@Test
	public void ffRodaOTesteDeForcefield() {
		contem(rodar("chat Admin /ff Bob", "console ff Bob"), "Admin issued server command: /forcefield Bob\n", "console issued server command: /forcefield Bob\n");
	}

	@Test
	public void aaComCapaceteDevolveOCapaceteDoJogador() {
		// Once the chainmail is on, /aa takes it off and puts a CHAINMAIL_HELMET carrying meta in
		// slot 35; a second /aa on Bob is refused.
		contem(rodar("pickup Bob CHAINMAIL_HELMET", "wear Bob 0", "chat Admin /aa Bob", "show Bob", "chat Admin /aa Bob"), "[Admin] Testando AutoArmor em Bob...",
				"helmet null, inventory {35=CHAINMAIL_HELMET ", "[Admin] Esse jogador já está sendo testado.");
		// Wearing slot 35 within the 60 ticks is reported, and Bob ends with the plain helmet on
		// and an empty inventory.
		contem(rodar("wear Bob 35", "wait 60", "show Bob"), "[Admin] Bob colocou o capacete: possível AutoArmor!", "helmet CHAINMAIL_HELMET, inventory {}");
		rodar("chat Admin /aa Bob", "pickup Bob IRON_FENCE", "wear Bob 0");
		// Bob wears IRON_FENCE and the sticks fill slots 0 to 34, so the helmet that /aa took off
		// comes back as a world drop.
		for (int i = 0; i < 35; i++) {
			rodar("pickup Bob STICK");
		}
		contem(rodar("wait 60"), "dropped CHAINMAIL_HELMET");
	}

	@Test
	public void aaSemCapacete() {
		contem(rodar("chat Admin /aa Bob", "wait 60", "show Bob"), "[Admin] Bob não colocou o capacete.", "helmet null, inventory {}");
	}

	@Test
	public void cagePrendeNaJaula() {
		// Floor at y 74, four walls at 75 and a roof at 77 around 0 75 0, listed in string order
		// of the TreeMap keys, so -1 comes first.
		contem(rodar("chat Admin /cage Bob", "blocks", "show Bob"), "[Admin] Bob foi preso na jaula.",
				"{-1 75 0=BEDROCK, 0 74 0=BEDROCK, 0 75 -1=BEDROCK, 0 75 1=BEDROCK, 0 77 0=BEDROCK, 1 75 0=BEDROCK}", "at 0.5 75.0 0.5");
	}

	@Test
	public void buildBloqueiaEDesbloqueia() {
		contem(rodar("chat Admin /build", "break Admin", "place Admin", "drop Admin", "pickup Admin STICK"), "[Admin] Modo construção desativado.\ncancelled\ncancelled\ncancelled\ncancelled\n");
		assertTrue(rodar("chat Admin /build", "break Admin", "place Admin", "drop Admin", "pickup Admin STICK").endsWith("[Admin] Modo construção ativado.\n"));
	}

	@Test
	public void errosDosComandos() {
		for (String comando : new String[] { "ff", "aa", "cage" }) {
			contem(rodar("chat Admin /" + comando, "chat Admin /" + comando + " Zed", "chat Admin /" + comando + " Mod"), "[Admin] Uso: /" + comando + " <jogador>",
					"[Admin] Jogador offline.", "[Admin] Você não pode testar um operador.");
		}
	}

	@Test
	public void semPermissaoEConsole() {
		// None of these four commands prints anything after its dispatch line.
		assertEquals("Bob issued server command: /cage Admin\nBob issued server command: /admin\nconsole issued server command: /admin\nconsole issued server command: /build\n",
				rodar("chat Bob /cage Admin", "chat Bob /admin", "console admin", "console build"));
		contem(rodar("console cage Bob", "show Admin"), "[console] Bob foi preso na jaula.", "Admin: SURVIVAL");
	}

	@Test
	public void ferramentasNoCliqueDireito() {
		rodar("chat Admin /admin");
		// The held slot picks the tool used on Bob: 6 info, 4 cage, 7 AutoArmor, 8 forcefield, 0
		// and 3 inventory.
		String[][] casos = { { "6", "[Admin] Nick: Bob\n[Admin] Modo de jogo: SURVIVAL\n[Admin] Voo: false" }, { "4", "[Admin] Bob foi preso na jaula." },
				{ "7", "[Admin] Testando AutoArmor em Bob..." }, { "8", "Admin issued server command: /ff Bob" }, { "0", "Admin opened the inventory of Bob" },
				{ "3", "[Admin] Você está vendo o inventário de Bob." } };
		for (String[] caso : casos) {
			contem(rodar("hold Admin " + caso[0], "click Admin Bob"), caso[1]);
		}
	}

	@Test
	public void trocaRapida() {
		// Slot 1 shows Admin to Bob, in survival with an empty inventory; 20 ticks later creative
		// mode, the tools and the hiding return.
		contem(rodar("chat Admin /admin", "wait 1", "hold Admin 1", "click Admin Bob", "show Bob", "show Admin"), "[Admin] Troca rápida: visível para Bob",
				"can't see []\nAdmin: SURVIVAL, flight false, at 0.0 64.0 0.0, helmet null, inventory {}");
		contem(rodar("wait 20", "show Admin", "show Bob"), "Admin: CREATIVE", "1=MAGMA_CREAM \"Troca Rápida\"", "can't see [Admin]");
	}

	@Test
	public void nadaComOperadorOuForaDoModoAdmin() {
		rodar("chat Admin /admin", "hold Admin 6");
		assertEquals("", rodar("click Admin Mod"));
		rodar("chat Admin /admin");
		assertEquals("", rodar("click Admin Bob"));
	}

	@Test
	public void ferramentasNaoCaemEAJaulaNaoEColocada() {
		rodar("chat Admin /admin", "chat Admin /build");
		for (String slot : new String[] { "0", "1", "4", "6", "7", "8" }) {
			assertEquals("cancelled\n", rodar("hold Admin " + slot, "drop Admin"));
		}
		assertEquals("cancelled\n", rodar("hold Admin 4", "place Admin"));
		assertEquals("", rodar("hold Admin 2", "place Admin", "drop Admin"));
	}

	@Test
	public void adminMorreSemMensagemNemDrops() {
		// For Admin both the death message and the drops list are cleared; Bob keeps the message
		// that execute builds.
		contem(rodar("chat Admin /admin", "die Admin", "die Bob"), "death message: null, drops: []", "death message: Bob died");
	}

	@Test
	public void entrarESair() {
		Player admin = Bukkit.getPlayer("Admin");
		// Carl, who is not an operator, cannot see Admin, but Op can; after Admin quits, Bob sees
		// him again and the saved Player is back in survival with an empty inventory.
		contem(rodar("chat Admin /admin", "join Carl", "show Carl", "join Op op", "show Op", "quit Admin"), "can't see [Admin]\nOp: ", "can't see []\n");
		contem(admin.toString(), "SURVIVAL", "inventory {}");
		assertTrue(rodar("show Bob").endsWith("can't see []\n"));
		assertEquals(4, (int) Main.getInstace().getOnlinePlayers());
	}
}
