#!/usr/bin/env python3
"""Finds which first-commit sources compile now and rewrites build-list.txt with the others.

Run from the project's root after `mvn compile` has unpacked the libraries into target/classes:
    python3 scripts/build-list.py
Lines written "path  # reason" (copies of served libraries) stay as they are. It compiles the Kotlin sources (seeing the Java ones), drops each file with an error, and repeats;
then javac does the same for the Java files, and the two alternate until nothing more fails.
Needs KOTLINC_CP: the class path of org.jetbrains.kotlin:kotlin-compiler-embeddable.
"""
import os, re, subprocess, sys, tempfile

SRC = 'src/main/java'
cp_file = 'target/cp.txt'
subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file], check=True,
               stdout=subprocess.DEVNULL)
libs = open(cp_file).read().strip() + ':target/classes'
kotlinc_cp = os.environ['KOTLINC_CP']
r_src = 'target/generated-sources/r'
r_files = [os.path.join(d, f) for d, _, fs in os.walk(r_src) for f in fs if f.endswith('.java')]
# Stand-ins for libraries that no registry serves: always built.
stub_files = sorted(os.path.join(d, f) for d, _, fs in os.walk('stubs') for f in fs if f.endswith(('.kt', '.java')))

every = sorted(os.path.join(d, f) for d, _, fs in os.walk(SRC) for f in fs if f.endswith(('.kt', '.java')))
# A line "path  # reason" stays out whatever happens (for example a copy of a served library).
forced = {}
for line in open('build-list.txt'):
    if '#' in line and not line.startswith('#'):
        path, reason = line.split('#', 1)
        forced[path.strip()] = reason.strip()
cand = [f for f in every if f not in forced]
err_re = re.compile(r'^((?:src/main/java|stubs)/[^:]+\.(?:kt|java)):\d+(?::\d+)?: error', re.M)
work = tempfile.mkdtemp()


def kotlin(files):
    out = os.path.join(work, 'k')
    subprocess.run(['rm', '-rf', out])
    r = subprocess.run(['java', '-Xmx8g', '-Xss8m', '-cp', kotlinc_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xjvm-default=all-compatibility',
                        '-cp', libs, '-d', out] + files + r_files + stub_files, capture_output=True, text=True)
    return set(err_re.findall(r.stdout + r.stderr)), out, r


def java(files, kout):
    jf = [f for f in files if f.endswith('.java')] + [f for f in stub_files if f.endswith('.java')]
    if not jf:
        return set()
    out = os.path.join(work, 'j')
    subprocess.run(['rm', '-rf', out])
    os.makedirs(out)
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '--release', '17', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                        '-cp', kout + ':' + libs, '-d', out] + jf + r_files, capture_output=True, text=True)
    return set(err_re.findall(r.stdout + r.stderr))


while True:
    while True:
        bad, kout, r = kotlin(cand)
        if any(f.startswith('stubs/') for f in bad):
            sys.exit('a stand-in in stubs/ does not compile:\n' + (r.stdout + r.stderr)[-3000:])
        if not bad and r.returncode != 0:
            sys.exit('kotlinc failed without a file error:\n' + (r.stdout + r.stderr)[-3000:])
        print('kotlin: %d files, %d with errors' % (len(cand), len(bad)), flush=True)
        if not bad:
            break
        cand = [f for f in cand if f not in bad]
    bad = java(cand, kout)
    if any(f.startswith('stubs/') for f in bad):
        sys.exit('a stand-in in stubs/ does not compile')
    print('java: %d with errors' % len(bad), flush=True)
    if not bad:
        break
    cand = [f for f in cand if f not in bad]

built = set(cand)
with open('build-list.txt', 'w') as f:
    for path in every:
        if path in forced:
            f.write('%s  # %s\n' % (path, forced[path]))
        elif path not in built:
            f.write(path + '\n')
print('built %d of %d' % (len(built), len(every)))
