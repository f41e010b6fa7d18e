// Run by gmavenplus at generate-sources (bindings project, pluginArtifacts, log): 1 unpack each AAR to target/aars/, 2 point the AAR artifact at its classes.jar (javac, kotlinc,
// surefire, exec then see it), 3 aapt v1: src/main/res + AAR res -> R.java + target/resources.ap_, 4 Robolectric's test_config.properties, 5 kotlinc-ready synthetic-views plugin
import org.apache.maven.artifact.handler.DefaultArtifactHandler; import java.util.zip.*
def p = project.properties, target = new File(project.build.directory), base = project.basedir, maxSdk = (p['android.aapt1.maxSdk'] ?: '29') as int
def manifest = new File(base, 'src/main/AndroidManifest.xml'), appRes = new File(base, 'src/main/res'), assets = new File(base, 'src/main/assets')
def genDir = new File(target, 'generated-sources/aapt'), apk = new File(target, 'resources.ap_'), pkgOf = { File m -> (m.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } }, appPkg = pkgOf(manifest)
def unzip = { File zip, File dest -> new ZipFile(zip).withCloseable { zf -> zf.entries().each { e -> def out = new File(dest, e.name); assert out.canonicalPath.startsWith(dest.canonicalPath + File.separator)
    if (e.directory) out.mkdirs() else { out.parentFile.mkdirs(); zf.getInputStream(e).withCloseable { i -> out.withOutputStream { it << i } } } } } }
// aapt2-era res that aapt1 rejects, fixed in the unpacked copy: res/*-vNN with NN > maxSdk dropped (they use newer @android: resources); <id name=x/> -> <item type="id">;
// format= dropped on android: attrs in styleables; <dimen>30%</dimen> -> fraction item; "@id/x" -> "@+id/x" outside values/ (aapt1 rejects forward references)
def aapt1Compat = { File res -> if (!res.directory) return
    res.listFiles().findAll { (it.name =~ /-v(\d+)(-|$)/).with { m -> m.find() && (m.group(1) as int) > maxSdk } }.each { log.info("android: dropping $it"); it.deleteDir() }
    res.eachFileRecurse { f -> if (!f.name.endsWith('.xml')) return
        def t = f.getText('UTF-8'), u = !f.parentFile.name.startsWith('values') ? t.replace('="@id/', '="@+id/') : t
            .replaceAll(/<id\s+name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')
            .replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            .replaceAll(/<attr\b([^>]*?)\s+format="[^"]*"([^>]*?)\/>/) { all, a, b -> (a + b).contains('name="android:') ? "<attr$a$b/>" : all }
        if (u != t) f.write(u, 'UTF-8') } }
def jarHandler = new DefaultArtifactHandler('jar'); jarHandler.addedToClasspath = true; jarHandler.language = 'java'
def resDirs = [], pkgs = new LinkedHashSet<String>(), aars = project.artifacts.findAll { it.type == 'aar' } // a library before its deps
aars.each { a -> def dir = new File(target, "aars/${a.groupId}-${a.artifactId}"), stamp = new File(dir, '.from')
    if (a.file.name.endsWith('.aar')) {                  // else already swapped earlier in this Maven session
        if (!stamp.file || stamp.text != a.file.path) { dir.deleteDir(); unzip(a.file, dir); aapt1Compat(new File(dir, 'res'))
            def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
            if (jars.size() > 1) { def seen = [] as Set     // merge libs/*.jar into the one class-path entry
                new ZipOutputStream(new File(dir, 'classes-all.jar').newOutputStream()).withCloseable { z -> jars.each { j -> new ZipFile(j).withCloseable { zf ->
                    zf.entries().findAll { !it.directory && seen.add(it.name) }.each { e -> z.putNextEntry(new ZipEntry(e.name)); z << zf.getInputStream(e); z.closeEntry() } } } } }
            stamp.text = a.file.path }
        a.file = [new File(dir, 'classes-all.jar'), new File(dir, 'classes.jar')].find { it.file }; a.artifactHandler = jarHandler }
    pkgs << pkgOf(new File(dir, 'AndroidManifest.xml')); if (new File(dir, 'res').list()) resDirs << new File(dir, 'res') }
pkgs.remove(null); pkgs.remove(appPkg); def cmd = [p['android.aapt'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path, '-J', genDir.path, '-F', apk.path,
           '-I', p['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk', '-S', appRes.path] +
          resDirs.collectMany { ['-S', it.path] } + (assets.directory ? ['-A', assets.path] : [])
def argsFile = new File(target, 'aapt-args.txt'), newest = ([manifest] + aars.collect { new File(target, "aars/${it.groupId}-${it.artifactId}/.from") } +
    (appRes.directory ? appRes.listFiles().collectMany { it.directory ? it.listFiles().toList() : [it] } : [])).collect { it.lastModified() }.max()
if (apk.file && argsFile.file && argsFile.text == cmd.join('\n') && apk.lastModified() >= newest) log.info('android: resources up to date')
else { genDir.deleteDir(); genDir.mkdirs(); apk.delete(); log.info("android: aapt over ${resDirs.size() + 1} res dirs, ${aars.size()} AARs")
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start(), out = proc.inputStream.text
    if (proc.waitFor() != 0) { apk.delete(); throw new IllegalStateException("aapt failed:\n$out") }
    // one full R (the app's, nested classes made non-final); each library package's R has nested classes extending it (getstatic finds inherited fields)
    def appR = new File(genDir, appPkg.replace('.', '/') + '/R.java'), rText = appR.text.replaceAll(/public static final class (\w+)/, 'public static class $1')
    appR.text = rText; def types = (rText =~ /public static class (\w+) \{/).collect { it[1] }
    pkgs.each { lp -> def f = new File(genDir, lp.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
        f.text = "package $lp;\npublic final class R {\n" + types.collect { "  public static final class $it extends ${appPkg}.R.$it {}\n" }.join() + '}\n' }
    argsFile.text = cmd.join('\n') }
project.addCompileSourceRoot(genDir.path); def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
def props = new Properties(); props.putAll(android_merged_manifest: manifest.path, android_merged_assets: assets.path, android_resource_apk: apk.path,
    android_custom_package: appPkg); cfg.withWriter { props.store(it, null) }
// kotlin-android-extensions is built for kotlin-compiler-embeddable (org.jetbrains.kotlin.com.intellij.*); kotlin-maven-plugin runs kotlin-compiler: map names back
def kae = pluginArtifacts.find { it.artifactId == 'kotlin-android-extensions' }, kaeOut = new File(target, 'kotlin-plugins/kotlin-android-extensions-cli.jar')
if (kae && !(kaeOut.file && kaeOut.lastModified() >= kae.file.lastModified())) { kaeOut.parentFile.mkdirs()
    def rm = new org.objectweb.asm.commons.Remapper() { String map(String n) { n.startsWith('org/jetbrains/kotlin/com/intellij/') ? n.substring(21) : n } }
    new ZipOutputStream(kaeOut.newOutputStream()).withCloseable { z -> new ZipFile(kae.file).withCloseable { zf -> zf.entries().findAll { !it.directory }.each { e ->
        byte[] b = zf.getInputStream(e).bytes
        if (e.name.endsWith('.class')) { def w = new org.objectweb.asm.ClassWriter(0); new org.objectweb.asm.ClassReader(b).accept(new org.objectweb.asm.commons.ClassRemapper(w, rm), 0); b = w.toByteArray() }
        z.putNextEntry(new ZipEntry(e.name)); z.write(b); z.closeEntry() } } } }
// 6 sources: src/main/java and stubs/android less the files that build/excluded-sources.txt lists (one path a line under src/main/java, # comments)
// are copied to target/build-src, the one compile source root that kotlinc and javac see
def srcOut = new File(target, 'build-src'), excluded = new File(base, 'build/excluded-sources.txt').with { it.file ? it.readLines()*.trim().findAll { it && !it.startsWith('#') } as Set : [] as Set }
srcOut.deleteDir(); srcOut.mkdirs(); project.compileSourceRoots.removeAll { it.startsWith(new File(base, 'src/main/java').path) }
[new File(base, 'src/main/java'), new File(base, 'stubs/android')].findAll { it.directory }.each { root -> root.eachFileRecurse { f ->
    def rel = root.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
    if (f.file && (f.name.endsWith('.java') || f.name.endsWith('.kt')) && !(root.name == 'java' && excluded.contains(rel))) { def out = new File(srcOut, rel); out.parentFile.mkdirs(); out.bytes = f.bytes } } }
project.addCompileSourceRoot(srcOut.path)
// 7 the stand-in server (stubs/server/java) is test code: tests start it in-process, exec@server runs it alone
def stubServer = new File(base, 'stubs/server/java'); if (stubServer.directory) project.addTestCompileSourceRoot(stubServer.path)
